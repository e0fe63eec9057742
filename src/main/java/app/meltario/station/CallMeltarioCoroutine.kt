/*
 * Places a call through the fragment's call use case from its activity, and when the result is a
 * Failure it shows the call error dialog on the parent fragment manager.
 */
package app.meltario.station

import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import quebec.artm.chrono.ui.error.showErrorDialog

class CallMeltarioCoroutine(
    private val fragment: MeltarioStationAvailableVehiclesFragment
) {

    suspend operator fun invoke() {
        if (fragment.callMeltarioUseCase.callPhoneNumber(fragment.requireActivity()) is Failure) {
            showErrorDialog(
                ErrorData.CALL_MELTARIO_ERROR,
                fragment.parentFragmentManager
            )
        }
    }
}
