/*
 * Cancels the current free-floating booking through the API, then clears the repository's
 * connection state; any exception is logged and returned as a Failure.
 */
package app.booking4

import app.api.EmptyRequest
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.db.ext.toApiException
import app.logging.ChronoLogEvent

class CancelBookingLambda(private val repository: StatusMonitor) {
    suspend operator fun invoke(): Result2<Unit> = try {
        repository.chronoApi.cancelFreeFloatingBooking(request = EmptyRequest()).await()
        // Runs only after the cancel call succeeded.
        repository.connectionState.update(null)
        Success(Unit)
    } catch (e: Exception) {
        repository.chronoLog.log(ChronoLogEvent.MELTARIO_FLEX_ERROR, "CANCEL BOOKING ERROR", e)
        Failure(e.toApiException())
    }
}
