/*
 * Holds a placeholder suggestion row's view together with its adapter, using view type 0.
 */
package app.search.suggestions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder2(val adapter: SuggestionAdapter, view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
