package app.meltario.booking

import app.payment.ui.startCoroutine
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment

class BookingDetailRefreshCoroutine(private val fragment: MeltarioStationBookingDetailFragment) {
    fun execute() {
        // Refreshing the detail screen only launches the login coroutine for this fragment.
        startCoroutine(fragment, coroutine = MeltarioLoginCoroutine(fragment))
    }
}
