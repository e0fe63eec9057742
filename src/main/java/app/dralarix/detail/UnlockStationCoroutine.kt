/*
 * Unlock flow for one station: it marks the station as unlocked before the request, logs the
 * unlock analytics event, then asks the booking use case for a booking. Success posts navigation
 * to the booking screen; failure restores both flags, hides progress, and posts error data built
 * from the thrown cause.
 */
package app.dralarix.detail

import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.CoroutineScope

internal fun unlockStationCoroutine(viewModel: BixiStationViewModel, stationId: String): suspend CoroutineScope.() -> Unit = {
    viewModel.unlockLoading.value = false
    viewModel.unlocked.value = true
    viewModel.analytics.analyticService.logEvent(AnalyticsEvent.BIXI_UNLOCK_REQUEST, AnalyticParameter(AnalyticParameterKey.STATION_CODE, stationId))
    val usecase = viewModel.bookingUseCase
    when (val bookingResult = usecase.requestBooking(stationId)) {
        is Success -> viewModel.navigate.postValue("BookingFragment")
        is Failure -> {
            viewModel.unlockLoading.value = true
            viewModel.unlocked.value = false
            viewModel.hideProgress()
            viewModel.errorData.postValue(usecase.bixiErrorFactory.toErrorData(bookingResult.throwable))
        }
        else -> {}
    }
}
