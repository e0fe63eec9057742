package app.booking4

import app.result.Result2
import app.result.Success

/**
 * Reads the stored feed info timestamp; never returns Failure.
 */
class GetFeedInfoTimestampAction(
    private val source: FeedRepository
) {
    // 0 when no feed info has been stored yet
    suspend operator fun invoke(): Result2<Long> =
        Success(source.feedDao.getFeedInfo()?.lastSeen ?: 0L)
}
