/*
 * Wraps one available-vehicles fetch in a cold flow. Each collection reruns the fetch and emits
 * exactly one result.
 */
package app.booking4

import app.result.Result2
import app.meltario.MeltarioStationVehicleCharacteristics
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Flow that runs the available-vehicles fetch on the IO dispatcher
 * and emits its result.
 */
class LocationSearchFlow(
    private val repository: StationRepository,
    private val fromTime: Long,
    private val toTime: Long,
    private val location: Location,
    private val selectedRegions: List<MeltarioStationVehicleCharacteristics>
) {
    /**
     * The fetch does not start when invoke is called, only when the returned flow is collected.
     */
    suspend operator fun invoke(): Flow<Result2<*>> = flow {
        val result = withContext(Dispatchers.IO) {
            // includeUnavailable is fixed to true, and selectedRegions are passed as the filters.
            AvailableVehiclesFetchTask(
                repository = repository,
                startTime = fromTime,
                endTime = toTime,
                location = location,
                includeUnavailable = true,
                filters = selectedRegions
            ).execute()
        }
        emit(result)
    }
}
