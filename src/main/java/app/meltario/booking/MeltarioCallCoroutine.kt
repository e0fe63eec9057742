package app.meltario.booking

import quebec.artm.chrono.ui.error.showErrorDialog
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure

/**
 * Places a call to Meltario from the booking update screen. Only a Failure result shows the call
 * error dialog; other results are ignored.
 */
class MeltarioCallCoroutine(private val fragment: MeltarioStationBookingUpdateFragment):
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (fragment.callMeltarioUseCase.callPhoneNumber(fragment.requireActivity())) {
            is Failure -> showErrorDialog(ErrorData.CALL_MELTARIO_ERROR, fragment.parentFragmentManager)
            else -> {}
        }
    }

}
