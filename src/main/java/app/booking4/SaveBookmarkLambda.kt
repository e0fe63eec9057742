package app.booking4

import app.common.Result2
import app.common.Success
import app.db.ext.toBookmarkEntity
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark

class SaveBookmarkLambda(private val repository: BookmarkRepository, private val bookmark: Bookmark) {
    /**
     * Insert errors are not caught, so they throw instead of returning Failure.
     */
    suspend operator fun invoke(): Result2<Bookmark, Exception> {
        // The stored bookmark is returned unchanged.
        repository.bookmarkDao.insert(bookmark.toBookmarkEntity())
        return Success(bookmark)
    }
}
