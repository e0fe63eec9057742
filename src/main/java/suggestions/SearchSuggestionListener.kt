package suggestions

import android.view.View
import app.suggestion.RouteItem
import app.suggestion.StopItem
import suggestion.model.PlaceSuggestionItem

/**
 * What a screen showing SuggestionAdapter's rows does when one is tapped: the adapter's rows and
 * their click listeners call these.
 */
interface SearchSuggestionListener {
    /** An address, history entry or bookmark row was chosen. */
    fun onSuggestionClick(view: View, place: PlaceSuggestionItem)

    fun onRouteClick(view: View, route: RouteItem)

    fun onStopClick(view: View, stop: StopItem)

    /** The edit button of a bookmark row. */
    fun onEditBookmark(bookmarkId: Long)

    /** The bookmark toggle of an address or history row not yet bookmarked. */
    fun onAddressSelected(completeAddress: String)

    /** The bookmark toggle of an address or history row already bookmarked. */
    fun onAddBookmark(completeAddress: String)

    fun onClickMyLocation(view: View)

    fun onClickChooseOnMap(view: View)
}
