/*
 * Ends a station booking early and reports the outcome through the booking view model. It logs the
 * termination analytics event and sets isLoading, then calls StationBookingTask.execute() on the
 * network data source with the reservation id and times. On success a navigation event carries the
 * finish-success message; on failure an ApiException goes to showApiError and other exceptions set
 * the finish error message. isLoading is cleared once either outcome is handled.
 */
package app.meltario.booking

import app.analytics.AnalyticsEvent
import app.booking4.StationBookingTask
import app.repository.MeltarioStationRepositoryImpl
import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoutils.common.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData

class FinishStationBookingJob(
    private val viewModel: MeltarioBookingViewModel,
    private val reservationId: Long,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend operator fun invoke() {
        viewModel.analytics.analyticService.logEvent(
            AnalyticsEvent.MELTARIO_STATION_BOOKING_TERMINATION
        )
        viewModel.isLoading.value = true
        with(viewModel) {
            // The task runs on Dispatchers.IO, and the result is handled back on the caller's
            // context. The cast requires stationRepository to be a MeltarioStationRepositoryImpl.
            when (val result =
                withContext(
                    Dispatchers.IO,
                    { StationBookingTask(
                        (stationDataProvider.stationRepository as MeltarioStationRepositoryImpl)
                            .networkStationDataSource,
                        reservationId,
                        startTime,
                        endTime
                    ).execute() }
                )) {
                is Success -> navigationEvent.value = (
                        ModificationBookingMessageModel(
                            R.string.meltario_booking_finish_success,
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
                                ErrorData.MELTARIO_STATION_BOOKING_FINISH_ERROR
                        }
                    }
                }
            }
            // Cleared after both the success and the failure branch.
            isLoading.value = false
        }
    }
}
