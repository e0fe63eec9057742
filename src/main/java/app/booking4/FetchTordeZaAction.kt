/*
 * Fetches one free-floating vehicle's details by id and maps the response with toFlexCar. The
 * second argument is one of two service values, picked by whether the device language is French.
 * Any exception becomes Failure.
 */
package app.booking4

import app.result.Failure
import quebec.artm.chrono.ticketing.common.Language
import app.result.Success
import util.isDeviceLanguage
import util.toFlexCar

class FetchTordeZaAction(
    private val service: StatusMonitor,
    private val tordeZaId: Long
) {
    suspend operator fun invoke() = try {
        val response = service.chronoApi.getFreeFloatingVehicleDetail(
            tordeZaId,
            if (isDeviceLanguage(Language.FRENCH)) { service.replayCount }
            else { service.bufferCapacity }
        ).await().response
        val tordeZa = response.toFlexCar()
        
        Success(tordeZa)
    } catch (ex: Exception) {
        Failure(ex)
    }
}
