/*
 * Finds which direction of a route a stop belongs to, and gives a toId only when exactly one
 * direction lists the stop.
 */
package app.routes

import app.repo.GtfsRepository
import io.realm.Realm
import javax.inject.Inject
import app.result.Success

class StopRouteResolver @Inject constructor(
    private val gtfsRepository: GtfsRepository,
) {

    suspend fun findRouteIdForStop(
        realm: Realm,
        vehicle: String,
        stopId: Long,
        orderId2: Long,
    ): Success<Long?> {
        val route = gtfsRepository.queryRouteByRouteId(orderId2, realm, vehicle)
        // The !! means a route that cannot be found throws instead of yielding Success(null).
        val shapeIds = gtfsRepository.queryRouteDirections(realm, route?.orderId!!)

        var resultShapeId: Long? = null

        // Example: a stop listed only by the link with toId 1 gives 1; a stop listed by links 0
        // and 1 gives null, as does a stop that no link lists.
        for (shapeLink in shapeIds) {
            if (shapeLink.sender.contains(stopId)) {
                if (resultShapeId == null) {
                    resultShapeId = shapeLink.toId
                } else {
                    // Stop appears in multiple shapes - can't determine specific route
                    return Success(null)
                }
            }
        }

        return Success(resultShapeId)
    }
}
