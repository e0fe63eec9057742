/*
 * Holds the icon, title, address text and edit button of a bookmark row that can be edited. All
 * four views are looked up once from the item view at construction.
 */
package app.search.suggestions

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R

class EditBookmarkViewHolder(val adapter: SuggestionAdapter, view: View): RecyclerView.ViewHolder(view)
{
    val icon        : ImageView
    val mainText    : TextView
    val address     : TextView
    val editButton  : ImageButton
    companion object {
        val viewType    =0
    }

    init {
        // apply makes the item view the receiver, so the bare findViewById calls search this row;
        // the address comes from tv_address_main, not the secondary-text id that the other
        // suggestion holders use.
        view.apply {
            icon        = findViewById(R.id.iv_suggestion)
            mainText    = findViewById(R.id.tv_suggestion_main_bold)
            address      = findViewById(R.id.tv_address_main)
            editButton  = findViewById(R.id.button_edit_bookmark)
        }
    }

}
