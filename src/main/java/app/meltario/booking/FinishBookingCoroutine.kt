/*
 * Ends a station booking through the network data source and turns the outcome into messages. The
 * termination event is logged first. A success goes to error as a success text, and a failure goes
 * to showApiError or to a generic finish error.
 */
package app.meltario.booking

import chrono.artm.quebec.chronoutils.common.error.ApiException
import app.analytics.AnalyticsEvent
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import app.repository.MeltarioStationRepositoryImpl
import app.result.Failure
import app.result.Success

/**
 * Logs the termination, ends the station booking and publishes the outcome,
 * keeping [MeltarioStationBookingViewModel2.isBusy] set while the request runs.
 */
internal suspend fun MeltarioStationBookingViewModel2.finishBooking(startTime: Long, endTime: Long, deadline: Long) {
    val analyticsEvent = AnalyticsEvent.MELTARIO_STATION_BOOKING_TERMINATION
    analytics.analyticService.logEvent(analyticsEvent)
    // isBusy is set after the analytics event is logged, so it covers only the network call and
    // the publishing of its result.
    isBusy.setValue(true)
    val networkSource = (meltarioStationDataProvider.meltarioStationRepository as MeltarioStationRepositoryImpl).networkStationDataSource
    val result = networkSource.finishBooking(startTime, endTime, deadline)
    if (result is Success) {
        // A success is also published on error, as a message model that carries the finish-success
        // text.
        error.setValue(ModificationBookingMessageModel(R.string.meltario_booking_finish_success, false))
    } else if (result is Failure) {
        if (result.error is ApiException) {
            showApiError(result.error as ApiException)
        } else {
            messages.setValue(ErrorData.MELTARIO_STATION_BOOKING_FINISH_ERROR)
        }
    }
    // This is reached on both outcomes, because neither branch returns early.
    isBusy.setValue(false)
}
