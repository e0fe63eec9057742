/*
 * Collects connection states with a kind 1 collector, reloading bookings on each change while
 * linked.
 */
package app.meltario.booking

import app.meltario.booking.MeltarioStationBookingViewModel2 as StationBookingsViewModel

internal suspend fun StationBookingsViewModel.observeBookings() {
    meltarioDataProvider.meltarioAuthenticationRepository.inMemoryDataSource.connectionStates.collect(BookingsCollector(this, 1))
}
