/*
 * Ends the flex trip by calling unlock on the lock repository in the caller's context. Success
 * navigates to TripFinished, and a failure shows an error chosen by its type.
 */
package evsatix

import app.repository.FlexLockRepository
import app.result.Failure
import app.result.Success
import app.ui.events.TripFinished
import chrono.artm.quebec.chronoapiclient.data.domain.BookingStatusTimeOutException
import chrono.artm.quebec.chronoutils.common.error.ApiException
import quebec.artm.chrono.ui.error.ErrorData

internal suspend fun TordeZaDetailViewModel.runFinishFlex() {
    setActionInProgress(true)
    // The UI state is refreshed after each change of the progress flag, both here and at the end.
    updateUiState()
    val result = (flexDataProvider.flexRepository as FlexLockRepository).unlock()
    when (result) {
        is Success<*> -> navigationEvents.value = TripFinished()
        is Failure -> {
            // The timeout case is checked first, so a BookingStatusTimeOutException that is also
            // an ApiException still gets the unlock error.
            when (val failure = result.error) {
                is BookingStatusTimeOutException -> showUnlockError()
                is ApiException -> showApiError(failure)
                else -> messages.value = ErrorData.MELTARIO_FLEX_FINISH_ERROR
            }
        }
    }
    setActionInProgress(false)
    updateUiState()
}
