/*
 * Keeps the device's saved addresses through one BookmarkRepository. Most operations build a
 * one-shot lambda or action object around it, invoke it at once on the IO dispatcher and return
 * its Result2. The final save in replaceBookmarks and the whole of moveBookmark run outside that
 * IO block, on the caller's context.
 */
package app.datasource

import app.booking4.BookmarkRepository
import app.booking4.DeleteBookmarkLambda
import app.booking4.LoadBookmarksLambda
import app.booking4.SaveBookmarkAction
import app.booking4.SaveBookmarkLambda
import app.result.Result2
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The device's copy of the saved addresses (bookmark_table). */
class LocalBookmarkDataSource @Inject constructor(private val repository: BookmarkRepository) {
    suspend fun saveBookmark(bookmark: Bookmark): Result2<Bookmark> =
        withContext(Dispatchers.IO) { SaveBookmarkLambda(repository, bookmark)() }

    suspend fun addBookmark(bookmark: Bookmark): Result2<Boolean> =
        withContext(Dispatchers.IO) { SaveBookmarkAction(bookmark, repository)() }

    /** The copy becomes [bookmarks], in their order. */
    suspend fun replaceBookmarks(bookmarks: List<Bookmark>) {
        // Each stored row is deleted by id, one at a time, before the save. Without this, rows
        // absent from the new list would remain beside it.
        withContext(Dispatchers.IO) { repository.bookmarkDao.getBookmarks().forEach { repository.bookmarkDao.delete(it.id) } }
        repository.saveAll(bookmarks)
    }

    suspend fun getBookmarks(): Result2<List<Bookmark>> = withContext(Dispatchers.IO) { LoadBookmarksLambda(repository)() }

    suspend fun deleteBookmark(bookmarkId: Long): Result2<Boolean> =
        withContext(Dispatchers.IO) { DeleteBookmarkLambda(repository, bookmarkId)() }

    suspend fun moveBookmark(bookmark: Bookmark, index: Int): Result2<Unit> = repository.moveBookmark(bookmark, index)
}
