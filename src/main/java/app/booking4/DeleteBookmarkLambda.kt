package app.booking4

import outcome.Result
import outcome.Success

internal class DeleteBookmarkLambda(private val subject: BookmarkRepository, private val args: Long) {
    suspend operator fun invoke(): Result<Boolean, Exception> {
        subject.bookmarkDao.delete(args)
        // Runs only after the delete returns. Neither call is in a try, so exceptions propagate
        // rather than becoming Failure.
        subject.syncBookmarks()
        return Success(true)
    }
}
