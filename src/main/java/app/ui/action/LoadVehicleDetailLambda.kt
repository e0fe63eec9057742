/*
 * Loads one vehicle's station for the detail screen, with loadingState set to true before the work
 * and to false after it. It tries the repository's in-memory source first and falls back to a
 * network fetch on Dispatchers.IO. On Success the value becomes selectedStation and
 * updateVehicleDetail refreshes the detail; on Failure an error message is posted to messages.
 */
package app.ui.action

import app.repository.MeltarioStationRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Success
import quebec.artm.chrono.ui.error.ErrorData

class LoadVehicleDetailLambda(
    private val viewModel: MeltarioStationViewModel,
    private val vehicleId: Long,
    private val startDateTime: Long,
    private val endDateTime: Long
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        viewModel.loadingState.value = true
        val repo = (viewModel.stationDataProvider.meltarioStationRepository as MeltarioStationRepositoryImpl)
        // The in-memory station is used when present, otherwise it is fetched from the network.
        val cached = repo.inMemoryStationDataSource.findVehicle(vehicleId)
        val response = if (cached is Success) {
            cached
        } else {
            // Only the network fetch moves to the IO dispatcher; the in-memory lookup and the
            // state writes stay on the caller's context.
            withContext(Dispatchers.IO) {
                repo.networkStationDataSource.fetchWithDelay(
                    vehicleId,
                    startDateTime,
                    endDateTime,
                    true
                )
            }
        }
        if (response is Success) {
            viewModel.selectedStation = response.value
            viewModel.updateVehicleDetail()
        } else if (response is Failure) {
            viewModel.messages.value = ErrorData.MELTARIO_VEHICLE_DETAIL_LOADING_ERROR
        }
        // This runs after either outcome, so the loading flag is cleared whether the load
        // succeeded or failed.
        viewModel.loadingState.value = false
    }
}
