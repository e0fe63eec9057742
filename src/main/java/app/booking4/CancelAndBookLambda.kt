/*
 * Sends a cancel-and-create free-floating booking request for stationId, refreshes through
 * fetchOnIo, and returns Success(Unit) or a logged Failure.
 */
package app.booking4

import chrono.artm.quebec.chronoapiclient.data.rest.requests.BookFlexRequest
import app.logging.ChronoLogEvent
import app.db.ext.toApiException
import app.result.Either

class CancelAndBookLambda(private val repository: StatusMonitor, private val stationId: Long) {

    suspend operator fun invoke() = try {
        repository.chronoApi.cancelAndCreateFreeFloatingBooking(BookFlexRequest(stationId)).await()
        repository.fetchOnIo()
        Either.Success(Unit)
    } catch (e: Exception) {
        // The log event is the same one BookFlexLambda uses, so only this message tells the two
        // apart.
        repository.chronoLog.log(ChronoLogEvent.MELTARIO_FLEX_ERROR, "CANCEL and BOOK ERROR", e)

        Either.Failure(e.toApiException())
    }


}
