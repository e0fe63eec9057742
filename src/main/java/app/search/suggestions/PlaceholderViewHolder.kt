/*
 * Holds a placeholder row of the suggestion list, with no views of its own.
 */
package app.search.suggestions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(val adapter: SuggestionAdapter, view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val viewType = 0
    }
}
