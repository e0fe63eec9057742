/*
 * Creates a free-floating booking for stationId, then refreshes through fetchOnIo, and returns
 * Success(Unit), or logs the error and returns a Failure from toApiException.
 */
package app.booking4

import chrono.artm.quebec.chronoapiclient.data.rest.requests.BookFlexRequest
import app.logging.ChronoLogEvent
import app.db.ext.toApiException
import app.result.Either

class BookFlexLambda(private val repository: StatusMonitor, private val stationId: Long) {

    suspend operator fun invoke() = try {
        repository.chronoApi.createFreeFloatingBooking(BookFlexRequest(stationId)).await()
        // A throw here is caught too, so a Failure can follow a booking that succeeded.
        repository.fetchOnIo()
        Either.Success(Unit)
    } catch (e: Exception) {
        repository.chronoLog.log(ChronoLogEvent.MELTARIO_FLEX_ERROR, "BOOK ERROR", e)

        Either.Failure(e.toApiException())
    }


}
