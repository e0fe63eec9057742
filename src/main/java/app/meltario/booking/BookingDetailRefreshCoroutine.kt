/*
 * Launches a coroutine from the booking detail fragment that invokes a MeltarioLoginCoroutine,
 * passing it the launched coroutine's scope.
 */
package app.meltario.booking

import kotlinx.coroutines.launch
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment

class BookingDetailRefreshCoroutine(private val fragment: MeltarioStationBookingDetailFragment) {
    fun execute() {
        fragment.launch { MeltarioLoginCoroutine(fragment)(this) }
    }
}
