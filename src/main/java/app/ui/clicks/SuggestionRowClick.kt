/*
 * Routes a tap on a search-suggestion row to the adapter's click listener. The kind, fixed at
 * construction, picks the listener method and the casts, and the three Any fields hold, in every
 * branch and whatever their names say, the SuggestionAdapter, the row's view holder and the row's
 * suggestion item, in that order. Nothing is kept between taps. The casts are the only check: a
 * listener built with objects that don't match its kind throws ClassCastException on the tap.
 */
package app.ui.clicks

import android.view.View
import app.search.suggestions.AddBookmarkViewHolder
import app.search.suggestions.EditBookmarkViewHolder
import app.search.suggestions.SuggestionAdapter
import app.search.suggestions.SuggestionItemViewHolder
import app.search.suggestions.SuggestionViewHolder
import app.search.suggestions.SuggestionViewHolder2
import app.suggestion.AddressSuggestion
import app.suggestion.BookmarkItem
import app.suggestion.PlaceSuggestion
import app.suggestion.RouteItem
import app.suggestion.StopItem

/**
 * Kinds 2 to 6 of app.meltario.booking.BookingClickHandler (one listener class that the shrinker merged
 * from the car-share bookings' and the search suggestions' click listeners), split out for the search
 * suggestions' rows: each reports its row to the adapter's listener.
 */
class SuggestionRowClick(
    val kind: Int,
    val item: Any,
    val viewModel: Any,
    val holder: Any,
) : View.OnClickListener {

    /**
     * Every branch reports the view holder's itemView as the row view, not v.
     */
    override fun onClick(v: View) {
        // For example, kind 4 needs a SuggestionViewHolder and an AddressSuggestion. Kind 7 would
        // fall into the else branch and must then carry a SuggestionItemViewHolder and a StopItem.
        when (kind) {
            // Kinds 2 to 4 forward the row view and its item to onSuggestionClick, kind 5 goes to
            // onRouteClick and any other kind to onStopClick.
            2 -> {
                // clickListener is read at tap time, so a listener swapped on the adapter after
                // the row is bound still gets the click.
                val adapter = item as SuggestionAdapter
                val viewHolder = viewModel as AddBookmarkViewHolder
                val suggestions = holder as PlaceSuggestion
                val onAdapterClickListener = adapter.clickListener
                val view = viewHolder.itemView
                onAdapterClickListener.onSuggestionClick(view, suggestions)
            }
            // Kinds 2, 3 and 4 share onSuggestionClick, so the listener can tell a place, a
            // bookmark and an address apart only by the item's type.
            3 -> {
                val adapter = item as SuggestionAdapter
                val viewHolder = viewModel as EditBookmarkViewHolder
                val suggestions = holder as BookmarkItem
                val onAdapterClickListener = adapter.clickListener
                val view = viewHolder.itemView
                onAdapterClickListener.onSuggestionClick(view, suggestions)
            }
            4 -> {
                val adapter = item as SuggestionAdapter
                val viewHolder = viewModel as SuggestionViewHolder
                val suggestions = holder as AddressSuggestion
                val onAdapterClickListener = adapter.clickListener
                val view = viewHolder.itemView
                onAdapterClickListener.onSuggestionClick(view, suggestions)
            }
            // Kind 5 pairs a SuggestionViewHolder2 with a RouteItem.
            5 -> {
                val adapter = item as SuggestionAdapter
                val viewHolder = viewModel as SuggestionViewHolder2
                val suggestions = holder as RouteItem
                val listener = adapter.clickListener
                val view = viewHolder.itemView
                listener.onRouteClick(view, suggestions)
            }
            else -> {
                // The else branch pairs a SuggestionItemViewHolder with a StopItem.
                val adapter = item as SuggestionAdapter
                val viewHolder = viewModel as SuggestionItemViewHolder
                val suggestions = holder as StopItem
                val onAdapterClickListener = adapter.clickListener
                val view = viewHolder.itemView
                onAdapterClickListener.onStopClick(view, suggestions)
            }
        }
    }
}

