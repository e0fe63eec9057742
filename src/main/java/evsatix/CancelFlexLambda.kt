/*
 * Cancels the current booking on the IO dispatcher. Success emits a BookingCancelled navigation
 * event, and a failure shows an error message.
 */
package evsatix

import app.booking4.CancelBookingLambda
import kotlinx.coroutines.withContext
import app.repository.FlexLockRepository
import app.result.Failure
import app.result.Success
import app.ui.events.BookingCancelled
import chrono.artm.quebec.chronoutils.common.error.ApiException
import kotlinx.coroutines.Dispatchers
import quebec.artm.chrono.ui.error.ErrorData

internal suspend fun TordeZaDetailViewModel.runCancelFlex() {
    setActionInProgress(true)
    val result = withContext(Dispatchers.IO) {
        CancelBookingLambda(
            (flexDataProvider.flexRepository as FlexLockRepository).networkFlexDataSource,
        )()
    }
    when (result) {
        is Success<*> -> navigationEvents.value = BookingCancelled()
        is Failure -> {
            // An ApiException is shown in its own way, and any other error falls back to the
            // generic flex cancel message. The progress flag is cleared after this on both
            // outcomes.
            when (val failure = result.error) {
                is ApiException -> showApiError(failure)
                else -> messages.value = ErrorData.MELTARIO_FLEX_CANCEL_ERROR
            }
        }
    }
    setActionInProgress(false)
}
