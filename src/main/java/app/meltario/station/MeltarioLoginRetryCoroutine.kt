/*
 * Retries authentication with the fragment's login use case from its activity. A Failure result
 * opens the connection error dialog in the parent fragment manager, and any other result does
 * nothing.
 */
package app.meltario.station

import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import quebec.artm.chrono.ui.error.showErrorDialog

class MeltarioLoginRetryCoroutine(
    private val fragment: MeltarioStationAvailableVehiclesFragment
) {
    suspend operator fun invoke() {
        if (fragment.meltarioLoginUseCase.startAuthentication(fragment.requireActivity()) is Failure) {
            showErrorDialog(
                ErrorData.MELTARIO_CONNECTION_ERROR,
                fragment.parentFragmentManager
            )
        }
    }
}
