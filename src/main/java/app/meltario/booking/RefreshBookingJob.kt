/*
 * Refreshing delegates to the view model's updateBooking; the coroutine scope argument is not
 * used.
 */
package app.meltario.booking

import app.meltario.booking.MeltarioStationBookingViewModel as BookingUpdateViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshBookingJob(private val viewModel: BookingUpdateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateBooking()
    }
}
