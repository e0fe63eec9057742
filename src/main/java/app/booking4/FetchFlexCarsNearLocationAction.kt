/*
 * Asks chronoApi for free-floating vehicles near a fixed Location, awaits the reply and maps each
 * entry of its data to a flex car. The list is returned as Success, and any exception as Failure.
 */
package app.booking4

import app.card.ui.AppUtils
import app.result.Failure
import quebec.artm.chrono.ticketing.common.Language
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoutils.common.location.Location
import util.toFlexCar

class FetchFlexCarsNearLocationAction(
    private val repository: StatusMonitor,
    private val location: Location
) {
    suspend operator fun invoke(): Result2<List<app.meltario.TordeZa>> {
        return try {
            val dto = repository.chronoApi.getFreeFloatingVehiclesNearby(
                location.latitude,
                location.longitude,
                if (AppUtils.isDeviceLanguage(Language.FRENCH)) {
                    repository.replayCount
                } else {
                    repository.bufferCapacity
                }
            ).await()
            val res = dto.response
            // Any exception from the call or await is caught below and returned as Failure.
            Success(res.data.map { it.toFlexCar() })
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
