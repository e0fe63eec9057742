/*
 * Records the current time as the last sync timestamp in whole seconds. The integer division drops
 * the milliseconds, so 12999 ms is stored as 12.
 */
package app.booking4

import java.util.concurrent.TimeUnit
import app.result.Result2
import app.result.Success

class UpdateSyncTimeLambda(private val service: FeedRepository) {

    suspend operator fun invoke(): Result2<Boolean> {
        // store in seconds
        val timeStampInSeconds = System.currentTimeMillis() / TimeUnit.SECONDS.toMillis(1)

        service.feedDao.updateLastTimestamp(timeStampInSeconds)
        return Success(true)
    }
}
