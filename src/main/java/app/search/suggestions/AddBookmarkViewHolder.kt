/*
 * Holds the views of one suggestion row that has an add-bookmark control: an icon, a bold main
 * line, a secondary line and a CheckableIcon. All four are looked up once from the item view when
 * the holder is built, so binding code reads the fields instead of searching the layout again.
 */
package app.search.suggestions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.widgets.CheckableIcon

class AddBookmarkViewHolder(val adapter: SuggestionAdapter, view: View): RecyclerView.ViewHolder(view)
{
    val icon        : ImageView
    val mainText    : TextView
    val secondaryText: TextView
    val bookmarkButton: CheckableIcon
    companion object {
        /**
         * The same value, 0, is declared by BookmarkAddressViewHolder and EditBookmarkViewHolder.
         */
        val viewType    =0
    }

    init {
        view.run {
            icon        = this@run.findViewById(R.id.iv_suggestion)
            mainText    = this@run.findViewById(R.id.tv_suggestion_main_bold)
            secondaryText= this@run.findViewById(R.id.tv_suggestion_secondary)
            // The control is found under button_add_bookmark and typed as the app's CheckableIcon
            // rather than a plain image view.
            bookmarkButton= this@run.findViewById(R.id.button_add_bookmark)
        }
    }

}
