/*
 * Runs a cancel-and-book request for the selected car on the IO dispatcher and shows any failure
 * to the user. With no car selected, it returns before it touches the progress flag or analytics.
 */
package evsatix

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.booking4.CancelAndBookLambda
import kotlinx.coroutines.withContext
import app.repository.FlexLockRepository
import app.result.Failure
import chrono.artm.quebec.chronoutils.common.error.ApiException
import kotlinx.coroutines.Dispatchers
import quebec.artm.chrono.ui.error.ErrorData

internal suspend fun TordeZaDetailViewModel.cancelAndBlock() {
    val selected = selectedCar ?: return
    setActionInProgress(true)
    val result = withContext(Dispatchers.IO) {
        CancelAndBookLambda(
            (flexDataProvider.flexRepository as FlexLockRepository).networkFlexDataSource,
            selected.carId,
        )()
    }
    // Success shows no message. On either outcome the progress flag is cleared and the confirm
    // event is logged.
    if (result is Failure) {
        when (val failure = result.error) {
            is ApiException -> showApiError(failure)
            else -> messages.value = ErrorData.MELTARIO_FLEX_BOOKING_ERROR
        }
    }
    setActionInProgress(false)
    (analytics.analyticService as AnalyticsTracker).logEvent(
        AnalyticsEvent.MELTARIO_CANCEL_AND_BLOCK_REQUEST_CONFIRM,
    )
}
