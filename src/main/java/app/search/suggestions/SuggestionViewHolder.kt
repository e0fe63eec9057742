/*
 * Holds the views of one suggestion row: icon, main and secondary text, and a bookmark button.
 */
package app.search.suggestions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.widgets.CheckableIcon

class SuggestionViewHolder(val adapter: SuggestionAdapter, view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * The view type for suggestion rows; PlaceholderViewHolder.viewType is also 0.
         */
        const val viewType = 0
    }

    val icon: ImageView = view.findViewById(R.id.iv_suggestion)
    val mainText: TextView = view.findViewById(R.id.tv_suggestion_main_bold)
    val secondaryText: TextView = view.findViewById(R.id.tv_suggestion_secondary)
    /**
     * Checkable icon that shows whether the row's suggestion is bookmarked.
     */
    val bookmarkButton: CheckableIcon = view.findViewById(R.id.button_add_bookmark)
}
