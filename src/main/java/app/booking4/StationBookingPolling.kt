/*
 * Polls the customer booking detail. The flow extension fetches on the IO dispatcher, emits each
 * Result and then waits. refreshBooking passes retryBase or retryStep as the second API argument,
 * depending on whether the device language is French, and maps the response to a booking detail.
 */
package app.booking4

import quebec.artm.chrono.ticketing.common.Language
import app.meltario.MeltarioStationBookingDetail as BookingDetail
import app.result.Result2 as Result
import app.mapper.toBookingDetail
import app.card.ui.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Success

// Emits a fresh booking detail every 30 seconds while the repository scope is active.
suspend fun FlowCollector<Result<BookingDetail>>.stationBookingPolling(repo: StationRepository, intervalMs: Long) {
    // isActive is checked only between cycles, so cancellation during the delay ends the loop by
    // throwing.
    while (repo.isActive) {
        val result = withContext(Dispatchers.IO) {
            refreshBooking(repo, intervalMs)
        }
        // Fetch errors arrive here as Failure values, so one failed request does not stop polling.
        emit(result)
        // The wait is fixed at 30000 ms; intervalMs goes to the API call and never changes this
        // delay.
        delay(30000)
    }
}

suspend fun refreshBooking(repo: StationRepository, intervalMs: Long): Result<BookingDetail> {
    return try {
        val detail = if(AppUtils.isDeviceLanguage(Language.FRENCH))
            repo.api.getCustomerBookingDetail(intervalMs, repo.retryBase).await().response.toBookingDetail() else
            repo.api.getCustomerBookingDetail(intervalMs, repo.retryStep).await().response.toBookingDetail()
        Success(detail)
    } catch (e: Exception) { Failure(e) }
}
