/*
 * Holds the icon, bold main line and secondary line of a plain suggestion row, with no bookmark or
 * edit control. The three views are looked up once from the item view when the holder is created.
 */
package app.search.suggestions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R

class PlainSuggestionViewHolder(val adapter: SuggestionAdapter, view: View): RecyclerView.ViewHolder(view) {
    val icon        : ImageView
    val mainText    : TextView
    val secondaryText: TextView
    init {
        view.run {
            icon        = this@run.findViewById(R.id.iv_suggestion)
            mainText    = this@run.findViewById(R.id.tv_suggestion_main_bold)
            secondaryText= this@run.findViewById(R.id.tv_suggestion_secondary)
        }
    }

}
