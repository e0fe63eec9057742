/*
 * Fetches station vehicles near a location for a time window and wraps them in Success; any
 * exception thrown during the call or the mapping becomes a Failure holding the converted API
 * exception.
 */
package app.booking4

import app.meltario.MeltarioStationVehicleCharacteristics
import app.db.ext.toApiException
import app.card.ui.AppUtils
import app.mapping.toVehicleStation
import chrono.artm.quebec.chronoutils.common.location.Location
import java.util.concurrent.TimeUnit.MILLISECONDS
import app.result.Failure
import app.result.Success

class AvailableVehiclesFetchTask(private val repository: StationRepository, private val startTime: Long, private val endTime: Long, private val location: Location, private val includeUnavailable: Boolean, private val filters: List<MeltarioStationVehicleCharacteristics>) {
    suspend fun execute() = try {
        // Times are sent in whole seconds and truncated, so 1500 ms becomes 1. The filter list
        // holds only the values of selected sub-characteristics, flattened across all categories.
        val getAvailableStationVehiclesNearby = repository.api.getAvailableStationVehiclesNearby(MILLISECONDS.toSeconds(startTime),
                MILLISECONDS.toSeconds(endTime),
                location.latitude,
                location.longitude,
                repository.initialDelay,
                repository.maxAttempts,
                includeUnavailable,
                filters.flatMap { it.subCharacteristics }.filter { it.isSelected }.map { it.value }).await()
        val vehicles = getAvailableStationVehiclesNearby.response
        Success(vehicles.map { it.toVehicleStation() })

    } catch (e: Exception) {
        Failure(e.toApiException())
    }
}
