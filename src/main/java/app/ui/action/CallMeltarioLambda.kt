/*
 * Places a phone call through the fragment's callMeltarioUseCase and shows a call error dialog
 * when that returns Failure.
 */
package app.ui.action

import app.result.Failure
import quebec.artm.chrono.ui.error.showErrorDialog
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioStationVehicleDetailFragment
import quebec.artm.chrono.ui.error.ErrorData

class CallMeltarioLambda(
    private val fragment: MeltarioStationVehicleDetailFragment
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must be invoked only while it is attached.
        val result = fragment.callMeltarioUseCase.callPhoneNumber(fragment.requireActivity())
        if (result is Failure) {
            showErrorDialog(ErrorData.CALL_MELTARIO_ERROR, fragment.parentFragmentManager)
        }
    }
}
