/*
 * Keeps a suggestion row's adapter with its icon, three text views and bookmark toggle, all found
 * by id in the inflated view at construction.
 */
package app.search.suggestions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.widgets.CheckableIcon

/**
 * View holder for search suggestion items.
 */
class SuggestionViewHolder2(val adapter: SuggestionAdapter,
                                          view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val VIEW_TYPE = 0
    }

    val icon: ImageView = view.findViewById(R.id.iv_suggestion)

    val mainBoldText: TextView = view.findViewById(R.id.tv_suggestion_main_bold)

    val mainText: TextView = view.findViewById(R.id.tv_suggestion_main)

    val secondaryText: TextView = view.findViewById(R.id.tv_suggestion_secondary)

    /**
     * The expected type is inferred as CheckableIcon, so a view of another class under this id
     * throws ClassCastException during construction.
     */
    val bookmarkButton: CheckableIcon = view.findViewById(R.id.button_add_bookmark)

}
