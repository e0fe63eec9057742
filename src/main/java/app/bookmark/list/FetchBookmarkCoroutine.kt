/*
 * Looks up one bookmark by id and hands a GoToPlanner event for its item to bookmarkItems.k; an id
 * with no bookmark does nothing.
 */
package app.bookmark.list

import app.bindings.toItem
import app.bookmark.GoToPlanner

class FetchBookmarkCoroutine(
    private val viewModel: BookmarkListViewModel,
    private val bookmarkId: Long
) {
    suspend fun run() {
        viewModel.bookmarkRepository.getBookmarkById(bookmarkId)?.let { bookmark ->
            viewModel.bookmarkItems.k(GoToPlanner(bookmark.toItem()))
        }
    }

}
