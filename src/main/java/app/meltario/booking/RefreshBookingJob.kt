package app.meltario.booking

import app.meltario.booking.MeltarioStationBookingViewModel as BookingUpdateViewModel

/**
 * Wraps updateBooking so a refresh runs through invoke() like the other jobs.
 */
class RefreshBookingJob(private val viewModel: BookingUpdateViewModel) {
    suspend operator fun invoke() {
        viewModel.updateBooking()
    }
}
