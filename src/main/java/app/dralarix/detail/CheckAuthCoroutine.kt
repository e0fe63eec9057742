package app.dralarix.detail

import app.payment.ui.PaymentComposables
import kotlinx.coroutines.CoroutineScope

/**
 * Without a valid profile the user goes to authorization and no booking is requested.
 */
internal fun checkAuthCoroutine(viewModel: BixiStationViewModel): suspend CoroutineScope.() -> Unit = {
    if (viewModel.bookingUseCase.checkProfile()) {
        PaymentComposables.launch(viewModel, block = unlockStationCoroutine(viewModel, viewModel.stationId))
    } else {
        viewModel.navigate.postValue("BixiAuthFragment")
    }
}
