package app.booking4

import app.result.Result2
import app.result.Success

/**
 * Reads how many feed items the user has not seen yet, as last stored; never returns Failure.
 */
class FeedInfoLoader(
    private val source: FeedRepository
) {
    // 0 when no feed info has been stored yet
    suspend operator fun invoke(): Result2<Long> =
        Success(source.feedDao.getFeedInfo()?.numberUnseenFeed ?: 0L)
}
