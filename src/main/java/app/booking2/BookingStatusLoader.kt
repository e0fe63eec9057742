/*
 * Loads one station's booking into a BookingViewModel by writing its fields directly. It resolves
 * the station first, then reads the access code from the booking repository. On success it
 * publishes the code, the station name and the remaining time, and restarts the shared expiry
 * countdown. On failure it publishes a mapped error message.
 */
package app.booking2

import app.chrono.support.IconResolver
import app.glide.ExpiryCountDownTimer
import app.result.Failure
import app.result.Success

class BookingStatusLoader(
    private val viewModel: BookingViewModel,
    private val stationCode: String
) {
    suspend fun load() {
        // Uses the cached station when there is one and fetches the list for just this code
        // otherwise, so stationInfo can still end up null.
        viewModel.stationInfo = viewModel.stationDataProvider.run { findStationItem(stationCode) ?: fetchStationList(networkName, listOf(stationCode)).firstOrNull() }
        // The access code itself is needed here, so the repository behind the use case is queried directly
        when (val result = (viewModel.bookingUseCase as BookingUseCase).bookingRepository.getBooking(stationCode)) {
            is Success -> {
                val stationInfo = viewModel.stationInfo
                val acessCode = result.value
                viewModel.bookingInfoLive.setValue(
                    BookingDataModel(
                        IconResolver.lineIconRes("BIXI"),
                        stationInfo?.stationInfo?.longName,
                        acessCode.code
                    )
                )

                val remainingTime = acessCode.expiredDate - System.currentTimeMillis()
                // An expired code is clamped to zero so the countdown never starts negative: an
                // expiredDate 5000 ms in the past gives 0, not -5000.
                val remaining = if (remainingTime < 0) 0L else remainingTime
                viewModel.remainingTimeLive.setValue(remaining)
                viewModel.isLoading.setValue(false)
                // Restart the expiry countdown with the new remaining time
                val countDown = viewModel.countDownTimer
                // Cancelling the previous timer first stops a repeated load from leaving two
                // countdowns driving the same state.
                countDown.timer?.cancel()
                countDown.timer = null
                countDown.timer = ExpiryCountDownTimer(remaining, countDown, viewModel.expiredMessage).start()
            }
            is Failure -> viewModel.messages.setValue(
                viewModel.bixiErrorFactory.toErrorData(result.error)
            )
        }
        // Runs after either outcome, so the booking button stays disabled while back navigation is
        // re-enabled and the progress indicator hidden.
        viewModel.buttonEnabled.set(false)
        viewModel.backEnabled.set(true)
        viewModel.progressVisible.set(false)
    }
}
