package app.booking4

import app.common.Failure
import app.common.Result2
import app.common.Success
import app.db.ext.toApiException
import app.mapping.toVehicleCharacteristics

class CharacteristicsLambda(private val repository: StationRepository) {
    suspend operator fun invoke(): Result2<List<VehicleCharacteristics>, Exception> = try {
        // Request and mapping errors alike are converted through toApiException.
        Success(repository.api.getVehicleCharacteristics().await().response.map { it.toVehicleCharacteristics() })
    } catch (e: Exception) {
        Failure(e.toApiException())
    }
}
