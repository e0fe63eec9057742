/*
 * Stores the given timestamp as is through the feed DAO, with no unit conversion, and returns
 * Success(true).
 */
package app.booking4

import app.result.Result2
import app.result.Success

class StoreSyncTimeLambda(
    private val service: FeedRepository,
    private val timestamp: Long
) {

    suspend operator fun invoke(): Result2<Boolean> {
        val timeStampInSeconds = timestamp

        service.feedDao.storeTimestamp(timeStampInSeconds)
        return Success(true)
    }
}
