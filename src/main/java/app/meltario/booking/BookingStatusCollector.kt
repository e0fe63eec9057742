/*
 * Receives the results that loadStation collects from the repository's observed station flow and
 * turns each into state on MeltarioBookingViewModel. A success is handed to updateBooking, and an
 * early failure becomes one error message.
 */
package app.meltario.booking

import chrono.artm.quebec.chronoutils.common.error.ApiException
import kotlinx.coroutines.flow.FlowCollector
import app.meltario.MeltarioStationBookingDetail
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Result2
import app.result.Success

/**
 * Applies each loaded booking to [viewModel]; a loading error is reported only once
 * and only while no booking has been shown yet.
 */
class BookingStatusCollector(
    val viewModel: MeltarioBookingViewModel
) : FlowCollector<Result2<MeltarioStationBookingDetail>> {

    override suspend fun emit(value: Result2<MeltarioStationBookingDetail>) {
        if (value is Success) {
            val station = value.data
            viewModel.updateBooking(station)
        } else if (value is Failure) {
            val failure = value.error
            // Setting initialized below makes every later failure silent, even if booking is still
            // null. Once initialized is true, any further failure is ignored.
            if (viewModel.booking == null && !viewModel.initialized) {
                if (failure is ApiException) {
                    viewModel.showApiError(failure)
                } else {
                    viewModel.messages.setValue(ErrorData.MELTARIO_BOOKING_LOADING_ERROR)
                }
                viewModel.initialized = true
            }
        }
        // This runs after every emission, success or failure, and clears the flag that loadStation
        // sets to true before it starts collecting.
        viewModel.isEnabled.setValue(false)
    }
}
