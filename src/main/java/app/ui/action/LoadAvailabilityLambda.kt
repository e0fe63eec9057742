/*
 * Loads availability for the selected vehicle between the view model's startDate and endDate, and
 * passes the repository result to handleAvailabilityResult.
 */
package app.ui.action

import app.repository.MeltarioStationRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class LoadAvailabilityLambda(
    private val viewModel: MeltarioStationViewModel
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        val vehicle = viewModel.selectedVehicle.value ?: return
        viewModel.availabilityLoadingState.value = true
        val start = viewModel.startDate ?: return
        val end = viewModel.endDate ?: return
        // The cast requires the repository to be a MeltarioStationRepositoryImpl; any other
        // implementation throws ClassCastException.
        val result = (viewModel.stationDataProvider.meltarioStationRepository as MeltarioStationRepositoryImpl)
            .fetchAvailability(vehicle.id, start, end)
        viewModel.handleAvailabilityResult(result)
    }
}
