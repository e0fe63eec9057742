/*
 * Cancels a station booking and reports the outcome through the booking view model. It logs the
 * cancel analytics event and sets isLoading, then runs BookStationRetryLambda on the network data
 * source with the reservation id and times. On success a navigation event carries the
 * cancel-success message; on failure an ApiException goes to showApiError and other exceptions set
 * the cancel error message. isLoading is cleared once either outcome is handled.
 */
package app.meltario.booking

import app.analytics.AnalyticsEvent
import app.booking4.BookStationRetryLambda
import app.repository.MeltarioStationRepositoryImpl
import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoutils.common.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData

class CancelStationBookingJob(
    private val viewModel: MeltarioBookingViewModel,
    private val reservationId: Long,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend operator fun invoke() {
        viewModel.analytics.analyticService.logEvent(
            AnalyticsEvent.MELTARIO_STATION_BOOKING_CANCEL
        )
        viewModel.isLoading.value = true
        with(viewModel) {
            // The call runs on Dispatchers.IO, and the result comes back on the caller's context,
            // where the LiveData values are set. The cast requires stationRepository to be a
            // MeltarioStationRepositoryImpl.
            when (val result =
                withContext(
                    Dispatchers.IO,
                    { BookStationRetryLambda(
                        (stationDataProvider.stationRepository as MeltarioStationRepositoryImpl)
                            .networkStationDataSource,
                        reservationId,
                        startTime,
                        endTime
                    )() }
                )) {
                is Success -> navigationEvent.value = (
                        ModificationBookingMessageModel(
                            R.string.meltario_booking_cancel_success,
                            true
                        )
                        )

                is Failure -> {
                    when (result.exception) {
                        is ApiException -> {
                            showApiError(result.exception)
                        }

                        else -> {
                            messages.value =
                                ErrorData.MELTARIO_STATION_BOOKING_CANCEL_ERROR
                        }
                    }
                }
            }
            // Cleared after both the success and the failure branch.
            isLoading.value = false
        }
    }
}
