/*
 * Starts authentication through the fragment's login use case, passing its activity. When that
 * returns a Failure, it shows the connection error dialog on the parent fragment manager.
 */
package app.meltario.station

import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import quebec.artm.chrono.ui.error.showErrorDialog

class MeltarioLoginCoroutine(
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
