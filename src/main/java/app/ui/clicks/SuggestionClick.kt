package app.ui.clicks

import android.view.View
import app.search.suggestions.PlaceholderViewHolder2 as ChooseOnMapViewHolder
import app.search.suggestions.PlaceholderViewHolder as MyLocationViewHolder
import app.search.suggestions.SuggestionAdapter
import app.suggestion.BookmarkItem

/**
 * Kinds 6, 7 and 8 of app.ui.listeners.ClickDispatcher (one listener class that the shrinker merged
 * from many screens' click listeners), split out for the search suggestions: a saved address's edit
 * button (6), the "my location" row (7) and the "choose on map" row (8) report to the adapter's
 * listener. [kindID] selects which; [obj1] and [obj2] carry what that kind works on.
 */
class SuggestionClick(
    val kindID: Int,
    val obj1: Any,
    val obj2: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kindID) {
            6 -> {
                val item = obj1 as BookmarkItem
                val adapter = obj2 as SuggestionAdapter
                val bookmarkId = item.id
                // Items without a bookmark id are ignored.
                if (bookmarkId != null) {
                    adapter.clickListener.onEditBookmark(bookmarkId)
                }
            }
            7 -> {
                val adapter = obj1 as SuggestionAdapter
                val viewHolder = obj2 as MyLocationViewHolder
                adapter.clickListener.onClickMyLocation(viewHolder.itemView)
            }
            8 -> {
                val adapter = obj1 as SuggestionAdapter
                val viewHolder = obj2 as ChooseOnMapViewHolder
                adapter.clickListener.onClickChooseOnMap(viewHolder.itemView)
            }
        }
    }
}
