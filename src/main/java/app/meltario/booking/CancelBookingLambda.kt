/*
 * Cancels a booking through the network station data source and reports the outcome on the view
 * model. It logs an analytics event, sets isBusy around the call, and runs unbook on the IO
 * dispatcher.
 */
package app.meltario.booking

import app.analytics.AnalyticsEvent
import app.meltario.booking.MeltarioStationBookingViewModel2 as StationBookingsViewModel
import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoutils.common.error.ApiException
import kotlinx.coroutines.Dispatchers
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData

internal suspend fun StationBookingsViewModel.cancelBooking(
  bookingId: Long,
  startDate: Long,
  endDate: Long,
) {
  analytics.analyticService.logEvent(AnalyticsEvent.MELTARIO_STATION_BOOKING_CANCEL)
  isBusy.value = true
  val bookingMessage =
    stationDataProvider.meltarioStationRepository.networkStationDataSource
      .let { dataSource ->
        withContext(Dispatchers.IO) {
          dataSource.unbook(bookingId, startDate, endDate)
        }
      }
  if (bookingMessage is Success) {
    // Success is reported through the error LiveData as a cancel success message.
    error.value =
      ModificationBookingMessageModel(
        R.string.meltario_booking_cancel_success,
        false,
      )
  } else if (bookingMessage is Failure) {
    // API exceptions go to showApiError; any other failure shows the generic cancel error.
    if (bookingMessage.exception is ApiException) {
      showApiError(bookingMessage.exception)
    } else {
      messages.value = ErrorData.MELTARIO_STATION_BOOKING_CANCEL_ERROR
    }
  }
  isBusy.value = false
}
