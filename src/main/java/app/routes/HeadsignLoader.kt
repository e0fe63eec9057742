/*
 * Finds the headsign for a route and direction, resolves its noCount through queryFareById, and
 * returns that record's folderName, or an empty string when either lookup gives null.
 */
package app.routes

import app.repo.GtfsRepository
import app.repo.TransitRepository
import app.result.Success
import io.realm.Realm
import javax.inject.Inject

class HeadsignLoader @Inject constructor(private val gtfsRepository: GtfsRepository) {
    suspend fun loadHeadsign(realm: Realm, routeId: Long, directionId: Long): Success<String> {
        val headsign = (gtfsRepository as TransitRepository).findRouteHeadSign(realm, routeId, directionId)?.noCount ?: return Success("")
        val label = gtfsRepository.queryFareById(realm, headsign)
        return Success(label?.folderName ?: "")
    }
}
