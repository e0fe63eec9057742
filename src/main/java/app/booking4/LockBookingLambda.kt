/*
 * Ends the free-floating booking through the API, then calls fetchOnIo on the repository; failures
 * in either step are logged as a lock error.
 */
package app.booking4

import app.api.EmptyRequest
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.db.ext.toApiException
import app.logging.ChronoLogEvent

class LockBookingLambda(private val repository: StatusMonitor) {
    suspend operator fun invoke(): Result2<Unit> = try {
        repository.chronoApi.endFreeFloatingBooking(request = EmptyRequest()).await()
        // Skipped if the end call throws.
        repository.fetchOnIo()
        Success(Unit)
    } catch (e: Exception) {
        repository.chronoLog.log(ChronoLogEvent.MELTARIO_FLEX_ERROR, "LOCK ERROR", e)
        Failure(e.toApiException())
    }
}
