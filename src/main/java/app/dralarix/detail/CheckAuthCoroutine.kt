/*
 * Coroutine body that launches the station unlock when the profile check passes, and otherwise
 * posts navigation to the auth screen.
 */
package app.dralarix.detail

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

internal fun checkAuthCoroutine(viewModel: BixiStationViewModel): suspend CoroutineScope.() -> Unit = {
    if (viewModel.bookingUseCase.checkProfile()) {
        viewModel.launch(block = unlockStationCoroutine(viewModel, viewModel.stationId))
    } else {
        viewModel.navigate.postValue("BixiAuthFragment")
    }
}
