/*
 * Inserts a bookmark into the local DAO as an entity and returns the same bookmark.
 */
package app.booking4

import app.result.Result2
import app.result.Success
import app.db.ext.toBookmarkEntity
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark

class SaveBookmarkLambda(private val repository: BookmarkRepository, private val bookmark: Bookmark) {
    /**
     * Insert exceptions reach the caller; there is no Failure.
     */
    suspend operator fun invoke(): Result2<Bookmark> {
        repository.bookmarkDao.insert(bookmark.toBookmarkEntity())
        return Success(bookmark)
    }
}
