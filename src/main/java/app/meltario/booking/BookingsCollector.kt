/*
 * Collects two flows for the station bookings view model, chosen by kind. A kind 1 collector
 * reacts to each connection state change: while linked, it cancels the job kept in navigator and
 * starts a new one that sets isBusy and collects the station flow with a kind 0 collector. A kind
 * 0 collector turns each booking result into display items, or reports a failure once, when
 * nothing has loaded yet. The two kinds share the stations, busy, navigator and isBusy state on
 * the view model.
 */
package app.meltario.booking

import android.app.Application
import app.chrono.support.TimeFormatter
import app.meltario.booking.MeltarioStationBookingViewModel2 as StationBookingsViewModel
import app.meltario.MeltarioStationBooking
import kotlinx.coroutines.launch
import app.repository.ConnectionState
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.card.ui.AppUtils
import chrono.artm.quebec.chronoutils.common.error.ApiException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData

// kind 0 collects the booking results, any other kind reacts to connection state changes.
internal class BookingsCollector(
  val viewModel: StationBookingsViewModel,
  val kind: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        // Kind 0 expects a Result2 holding a list of bookings; a value of another type makes this
        // cast throw.
        val result = value as Result2<List<MeltarioStationBooking>>
        if (result is Success) {
          // Keeping the list marks that data has loaded, which silences later failure errors.
          viewModel.stations = result.value
          // Each booking becomes one display item. Start and end are in seconds and are converted
          // to milliseconds for formatting, so a startDate of 90 is formatted as 90,000 ms. A
          // missing station or address falls back to the unknown-information string, and null
          // current or upcoming flags become false.
          viewModel.events.value =
            result.value.map { booking: MeltarioStationBooking ->
              viewModel.getApplication<Application>().let { context ->
                BookingItemDataModel(
                  id = booking.reservationId,
                  typeLabel =
                    context.getString(
                      R.string.meltario_booking_displayed_index_label,
                      TimeFormatter.formatDayAndMonth(
                        context,
                        TimeUnit.SECONDS.toMillis(booking.startDate),
                      )
                    ),
                  current = booking.current ?: false,
                  upcoming = booking.upcoming ?: false,
                  start = booking.startDate,
                  end = booking.endDate,
                  displayedStart =
                    AppUtils.formatDateTime(context, TimeUnit.SECONDS.toMillis(booking.startDate)),
                  displayedEnd =
                    AppUtils.formatDateTime(context, TimeUnit.SECONDS.toMillis(booking.endDate)),
                  station = booking.station
                      ?: context.getString(R.string.unknown_information),
                  stationA11yContentDescription =
                    AppUtils.getStationContentDescription(
                      context,
                      booking.station ?: context.getString(R.string.unknown_information),
                      AppUtils.isStarted(booking)
                    ),
                  reservationId = booking.reservationId.toString(),
                  location =
                    booking.address ?: context.getString(R.string.unknown_information),
                  buttonText =
                    BookingButtonText(
                      editText = context.getString(R.string.meltario_booking_edit_label),
                      actionText =
                        if (AppUtils.isStarted(booking)) {
                            // A started booking offers finishing; one not yet started offers
                            // cancelling.
                            R.string.meltario_booking_finish_label
                          } else {
                            R.string.meltario_booking_cancel_label
                          }
                          .let { stringId -> context.getString(stringId) },
                    ),
                  displayedIndexA11yLabel =
                    if (AppUtils.isStarted(booking)) {
                      context.getString(
                        R.string.meltario_booking_title_is_started_a11y,
                        TimeFormatter.formatDayAndMonth(
                          context,
                          TimeUnit.SECONDS.toMillis(booking.startDate),
                        )
                      )
                    } else {
                      // For a booking not yet started, the accessibility title matches typeLabel.
                      context.getString(
                        R.string.meltario_booking_displayed_index_label,
                        TimeFormatter.formatDayAndMonth(
                          context,
                          TimeUnit.SECONDS.toMillis(booking.startDate),
                        )
                      )
                    },
                  locationA11yContentDescription =
                    context.getString(
                      R.string.meltario_vehicles_content_description_address,
                      booking.address ?: context.getString(R.string.unknown_information)
                    ),
                  startDateA11yContentDescription =
                    AppUtils.getDateTimeContentDescription(
                      context,
                      TimeUnit.SECONDS.toMillis(booking.startDate)
                    ),
                  endDateA11yContentDescription =
                    AppUtils.getDateTimeContentDescription(
                      context,
                      TimeUnit.SECONDS.toMillis(booking.endDate)
                    ),
                )
              }
            }
          // An empty result list sets isClosing to true.
          viewModel.isClosing.value =
            result.value.isEmpty()
          viewModel.isBusy.value = false
        } else {
          if (result is Failure) {
            // An error is shown only if no list has loaded yet and busy is still false; setting
            // busy afterwards keeps repeated failures from showing it again.
            if (viewModel.stations == null && !viewModel.busy) {
              if (result.exception is ApiException) {
                // API exceptions get their own error display; any other exception shows the
                // generic bookings loading error.
                viewModel.showApiError(result.exception)
              } else {
                viewModel.messages.value = ErrorData.MELTARIO_BOOKINGS_LOADING_ERROR
              }
              viewModel.busy = true
            }
          }
        }
        // Every result, success or failure, reaches this line, so the isBusy flag set when
        // collection began is cleared after each result.
        viewModel.isBusy.value = false
      }
      else -> {
        value as ConnectionState
        // The state value itself is not read; the link status is fetched again from the data
        // provider.
        refreshLoadingState()
      }
    }
  }
  private suspend fun refreshLoadingState() {
    val loadingState = viewModel.meltarioDataProvider.isLinked()
    if (loadingState) {
      // Cancelling the previous job first keeps one station flow collection running, instead of
      // adding another collector on each connection change.
      viewModel.navigator?.cancel()
      // The job is stored so the next linked state change can cancel it.
      viewModel.navigator =
        viewModel.launch {
          viewModel.isBusy.value = true
          viewModel.stationDataProvider.meltarioStationRepository.networkStationDataSource
            .stationFlow
            .collect(BookingsCollector(viewModel, 0))
        }
    }
    // isLoading follows the link status: true while linked and false otherwise.
    viewModel.isLoading.value = loadingState
  }
}
