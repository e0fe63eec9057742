/*
 * Fetches all free-floating vehicle positions, maps the car response with toPositionsUpdate, and
 * returns any exception unchanged as Failure.
 */
package app.booking4

import app.result.Failure
import app.result.Success
import util.toPositionsUpdate

class FetchTordeZaPositionsAction(private val owner: StatusMonitor) {
    suspend operator fun invoke() = try {
        val response = owner.chronoApi.getFreeFloatingVehicles().await().responseCar
        Success(response.toPositionsUpdate())
    } catch (ex: Exception) {
        Failure(ex)
    }
}
