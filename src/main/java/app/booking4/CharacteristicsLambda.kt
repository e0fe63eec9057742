/*
 * Fetches vehicle characteristics from the station API and maps each response item, wrapping the
 * list in Success or any exception in Failure.
 */
package app.booking4

import app.meltario.MeltarioStationVehicleCharacteristics as VehicleCharacteristics
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.db.ext.toApiException
import app.mapping.toVehicleCharacteristics

class CharacteristicsLambda(private val repository: StationRepository) {
    suspend operator fun invoke(): Result2<List<VehicleCharacteristics>> = try {
        Success(repository.api.getVehicleCharacteristics().await().response.map { it.toVehicleCharacteristics() })
    } catch (e: Exception) {
        // Exceptions are converted, not logged.
        Failure(e.toApiException())
    }
}
