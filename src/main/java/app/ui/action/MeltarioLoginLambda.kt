/*
 * Starts the login flow through meltarioLoginUseCase from the fragment's activity and shows a
 * connection error dialog when that returns Failure.
 */
package app.ui.action

import app.result.Failure
import quebec.artm.chrono.ui.error.showErrorDialog
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioStationVehicleDetailFragment
import quebec.artm.chrono.ui.error.ErrorData

class MeltarioLoginLambda(
    private val fragment: MeltarioStationVehicleDetailFragment
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val result = fragment.meltarioLoginUseCase.startAuthentication(fragment.requireActivity())
        if (result is Failure) {
            showErrorDialog(ErrorData.MELTARIO_CONNECTION_ERROR, fragment.parentFragmentManager)
        }
    }
}
