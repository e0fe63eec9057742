package app.meltario.booking

import app.repository.MeltarioStationRepositoryImpl

/**
 * Marks the view model as loading and collects the booking updates for [bookingId].
 */
internal suspend fun MeltarioBookingViewModel.loadStation(bookingId: Long) {
    // Set true before collecting. The collector sets it back to false after each emission.
    isEnabled.setValue(true)
    var repo = (stationDataProvider.meltarioStationRepository as MeltarioStationRepositoryImpl).observeStation(bookingId)
    val collector = BookingStatusCollector(this)
    repo.collect(collector)
}
