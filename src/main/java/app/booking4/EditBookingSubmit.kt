package app.booking4

import app.common.Result
import app.db.ext.toApiException
import chrono.artm.quebec.chronoapiclient.data.rest.requests.EditBookingRequest

suspend fun editBookingSubmit(monitor: StatusMonitor, broadPeak: Boolean): Result<Unit> {
    return try {
        monitor.chronoApi.editBooking(
            EditBookingRequest(broadPeak)
        ).await()
        // Runs only after the edit succeeds. Errors from either call go through toApiException.
        monitor.fetchOnIo()
        Result.Success(Unit)
    } catch (e: Exception) { Result.Failure(e.toApiException()) }
}
