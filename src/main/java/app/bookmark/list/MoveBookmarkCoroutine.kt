/*
 * Asks the repository to move a bookmark to a new position; on failure it reports MOVE_BOOKMARK
 * and reloads the list.
 */
package app.bookmark.list

import app.analytics.AnalyticsEvent
import app.bookmark.BookmarkItemDataModel as BookmarkItemData
import app.result.Failure
import quebec.artm.chrono.ui.error.ErrorData

class MoveBookmarkCoroutine(
    private val viewModel: BookmarkListViewModel,
    private val item: BookmarkItemData,
    private val position: Int
) {
    suspend fun run(): Any {

        val result = viewModel.bookmarkRepository.moveBookmark(item.id, position)
        if(result is Failure){
            with(viewModel) {
                errorLiveData.value = ErrorData.MOVE_BOOKMARK
                // Clearing straight after setting means a later subscriber does not get the old
                // error again.
                errorLiveData.value = null
                loadBookmarks()
            }
        }

        // Logged whether or not the move succeeded.
        viewModel.analytics.logEvent(AnalyticsEvent.FAVORITE_ADDRESS_FAVORITE_ITEM_MOVED)

        return Unit
    }
}
