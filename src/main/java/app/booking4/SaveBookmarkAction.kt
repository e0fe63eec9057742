/*
 * Converts the bookmark to an entity and inserts it through the DAO, returning Success(true); an
 * exception from the insert reaches the caller.
 */
package app.booking4

import app.db.ext.toBookmarkEntity
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark

class SaveBookmarkAction(
    private val bookmark: Bookmark,
    private val bookmarkRepository: BookmarkRepository
) {

    suspend operator fun invoke(): Result2<Boolean> {
        bookmarkRepository.bookmarkDao.insert(bookmark.toBookmarkEntity())
        return Success(true)
    }
}
