/*
 * Deletes a bookmark by id, resyncs bookmarks, then reports success; exceptions from either step
 * propagate uncaught.
 */
package app.booking4

import app.result.Result2 as Result
import app.result.Success

internal class DeleteBookmarkLambda(private val subject: BookmarkRepository, private val args: Long) {
    suspend operator fun invoke(): Result<Boolean> {
        subject.bookmarkDao.delete(args)
        subject.syncBookmarks()
        return Success(true)
    }
}
