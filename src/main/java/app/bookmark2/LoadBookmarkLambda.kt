/*
 * Suspend block that looks up a bookmark by its address string and passes it to onBookmarkLoaded
 * with a null title; nothing happens when none matches.
 */
package app.bookmark2

import kotlinx.coroutines.CoroutineScope

class LoadBookmarkLambda(
    private val viewModel: CreateBookmarkViewModel,
    private val bookmarkKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bookmark = viewModel.bookmarkRepository.getBookmarkByAddress(bookmarkKey)
        if (bookmark != null) {
            viewModel.onBookmarkLoaded(bookmark, null)
        }
    }
}
