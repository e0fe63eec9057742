/*
 * Holds the title view of a section header row in the suggestion list.
 */
package app.search.suggestions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R

class HeaderViewHolder(val adapter: SuggestionAdapter, view: View): RecyclerView.ViewHolder(view) {

    val headerTitle: TextView = view.findViewById(R.id.tv_suggestion_header_title)
}
