/*
 * Suspend block that loads a bookmark by id and passes it to onBookmarkLoaded with the title given
 * at construction; a null lookup drops the title.
 */
package app.bookmark2

import kotlinx.coroutines.CoroutineScope

class LoadBookmarkWithTitleLambda(
    private val viewModel: CreateBookmarkViewModel,
    private val bookmarkId: Long,
    private val title: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bookmark = viewModel.bookmarkRepository.getBookmarkById(bookmarkId)
        if (bookmark != null) {
            viewModel.onBookmarkLoaded(bookmark, title)
        }
    }
}
