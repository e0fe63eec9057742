/*
 * Queries a station's available vehicles for a time window and returns the first one mapped to
 * VehicleStation, or a Failure.
 */
package app.booking4

import app.card.ui.AppUtils
import app.meltario.MeltarioVehicleStation as VehicleStation
import app.result.Failure
import quebec.artm.chrono.ticketing.common.Language
import app.result.Result2
import app.result.Success
import app.db.ext.toApiException
import app.mapping.toVehicleStation
import java.util.concurrent.TimeUnit

class FirstAvailableVehicleLambda(
    private val repository: StationRepository,
    private val stationId: Long,
    private val startMillis: Long,
    private val endMillis: Long,
    private val withDetails: Boolean) {
    suspend operator fun invoke(): Result2<VehicleStation> = try {
        // Times are converted from milliseconds to whole seconds, truncating, so 1_999 ms becomes
        // 1. The French device language selects frenchValue; any other language selects
        // defaultValue.
        Success(repository.api.getAvailableStationVehiclesForCar(
            carId = stationId,
            startDateTime = TimeUnit.MILLISECONDS.toSeconds(startMillis),
            endDateTime = TimeUnit.MILLISECONDS.toSeconds(endMillis),
            pageNumber = repository.initialDelay,
            pageSize = repository.maxAttempts,
            isAvailable = withDetails,
            // The last argument depends on the device language
            language = if (AppUtils.isDeviceLanguage(Language.FRENCH)) repository.frenchValue else repository.defaultValue
        ).await().response.map { it.toVehicleStation() }.first())
    } catch (e: Exception) {
        // Also reached when the response list is empty, since first() throws
        // NoSuchElementException.
        Failure(e.toApiException())
    }
}
