/*
 * Suspend block that looks up a bookmark by id through the view model's repository and passes it
 * to onBookmarkLoaded with no title; a missing bookmark is ignored.
 */
package app.bookmark2

import kotlinx.coroutines.CoroutineScope

class LoadBookmarkByIdLambda(
    private val viewModel: CreateBookmarkViewModel,
    private val bookmarkId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bookmark = viewModel.bookmarkRepository.getBookmarkById(bookmarkId)
        if (bookmark != null) {
            viewModel.onBookmarkLoaded(bookmark, null)
        }
    }
}
