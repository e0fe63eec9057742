/*
 * Sends an edit-booking request carrying the broadPeak flag, then has the monitor refetch; an
 * exception from either step is mapped through toApiException into Failure.
 */
package app.booking4

import app.result.Result2 as Result
import app.db.ext.toApiException
import chrono.artm.quebec.chronoapiclient.data.rest.requests.EditBookingRequest
import app.result.Failure
import app.result.Success

suspend fun editBookingSubmit(monitor: StatusMonitor, broadPeak: Boolean): Result<Unit> {
    return try {
        monitor.chronoApi.editBooking(
            EditBookingRequest(broadPeak)
        ).await()
        // Runs only after the edit call completes, so a failed edit skips the refetch.
        monitor.fetchOnIo()
        Success(Unit)
    } catch (e: Exception) { Failure(e.toApiException()) }
}
