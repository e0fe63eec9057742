/*
 * Sends the selected booking's new start and end times through the network data source and
 * publishes the result. On success it publishes a BookingLoadedState with the returned reservation
 * id, the state that kind 0 of StationBookingCallbacks handles. On failure it publishes an API or
 * generic update error.
 */
package app.meltario.booking

import chrono.artm.quebec.chronoutils.common.error.ApiException
import quebec.artm.chrono.ui.error.ErrorData
import app.repository.MeltarioStationRepositoryImpl
import app.result.Failure
import app.result.Success
import app.meltario.station.BookingLoadedState

/**
 * Sends the new period of the selected booking and publishes the updated booking id,
 * or the error when the update fails.
 */
internal suspend fun MeltarioStationBookingUpdateViewModel.updateBooking() {
    val selection = this.selection
    // Returns before any request when there is no selection or when isBookingValid is false. The
    // selection check comes before the loading call, and the validity check comes after it.
    if (selection == null) return
    loading.k(true)
    if (!isBookingValid()) return

    val bookingId = selection.id
    val startTime = startDate.time
    val endTime = endDate.time

    val networkSource = (dataProvider.meltarioStationRepository as MeltarioStationRepositoryImpl).networkStationDataSource
    val result = networkSource.updateBooking(bookingId, startTime, endTime, true)
    when (result) {
        is Success -> {
            // The success data is read as any Number and widened to Long, so an Int id of 42
            // becomes 42L. Data that is not a number throws.
            val reservationId = (result.data as Number).toLong()
            updateResult.k(BookingLoadedState(reservationId))
        }
        is Failure -> {
            if (result.error is ApiException) {
                showApiError(result.error as ApiException)
            } else {
                messages.k(ErrorData.MELTARIO_STATION_BOOKING_UPDATE_ERROR)
            }
        }
    }
}
