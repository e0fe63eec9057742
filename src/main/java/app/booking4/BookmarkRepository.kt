/*
 * Keeps stored bookmarks in step with what LoadBookmarksLambda returns. syncBookmarks saves a
 * successful load and does nothing on failure, and moveBookmark reorders a fresh load before
 * saving it. saveAll writes each bookmark through InsertBookmarkTask, using its list position as
 * the index. The load and each insert run on the IO dispatcher, and both lambdas are handed the
 * repository itself.
 */
package app.booking4

import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import dao.BookmarkDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Result2
import app.result.Success

class BookmarkRepository  @Inject constructor(
    val bookmarkDao: BookmarkDao
) {
    suspend fun syncBookmarks() {
        val result = withContext(Dispatchers.IO) { LoadBookmarksLambda(this@BookmarkRepository).invoke() }

        if (result is Success) {
            // fetch was successful and now we can save in database
            saveAll(result.value)
        }
    }

    suspend fun moveBookmark(bookmark: Bookmark, newIndex: Int): Result2<Unit> {
        val result = withContext(Dispatchers.IO) { LoadBookmarksLambda(this@BookmarkRepository).invoke() }

        return when (result) {
            is Success -> {
                val existingBookmarks = result.value.toMutableList()

                // first remove
                existingBookmarks.remove(bookmark)

                // then we insert at its new position
                existingBookmarks.add(newIndex, bookmark)

                saveAll(existingBookmarks)

                Success(Unit)
            }
            is Failure -> {
                // The original load exception is dropped here, and callers only see this generic
                // error.
                Failure(RuntimeException("Could not update index"))
            }
        }
    }

    /**
     * Inserts run one at a time, each on IO, so the item at position i is stored with index i.
     */
    suspend fun saveAll(data: List<Bookmark>) {
        data.forEachIndexed { index, item ->
            withContext(Dispatchers.IO) { InsertBookmarkTask(this@BookmarkRepository, item, index).invoke() }
        }
    }
}
