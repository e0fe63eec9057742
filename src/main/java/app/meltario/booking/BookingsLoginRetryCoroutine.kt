/*
 * Runs the same authentication retry for the bookings fragment: it starts login with the host
 * activity and shows the connection error dialog when a Failure comes back.
 */
package app.meltario.booking

import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure

class BookingsLoginRetryCoroutine(private val fragment: MeltarioStationBookingsFragment) {
    suspend fun execute() {
        // requireActivity throws when the fragment is detached, so call execute only while the
        // fragment is attached.
        val response = fragment.meltarioLoginUseCase.startAuthentication(fragment.requireActivity())
        if (response is Failure) {
            showErrorDialog(ErrorData.MELTARIO_CONNECTION_ERROR, fragment.parentFragmentManager)
        }
    }
}
