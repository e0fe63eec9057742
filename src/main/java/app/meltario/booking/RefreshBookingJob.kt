package app.meltario.booking

/**
 * Wraps updateBooking so a refresh runs through invoke() like the other jobs.
 */
class RefreshBookingJob(private val viewModel: BookingUpdateViewModel) {
    suspend operator fun invoke() {
        viewModel.updateBooking()
    }
}
