/*
 * Looks up a stop of an agency by its GTFS stop id and returns the stop's preheader as the name.
 */
package app.routes

import app.data3.Newsletter
import app.repo.GtfsRepository
import app.result.Success
import io.realm.Realm
import javax.inject.Inject

class TripNameLoader @Inject constructor(
    private val gtfsRepository: GtfsRepository
) {
    /** The name of the stop [stopId] of agency [agencyId] (TransitRepository's getStopFromGtfs). */
    suspend operator fun invoke(agencyId: Long, stopId: String) = withGtfsRealm { loadTripName(agencyId, it, stopId) }


    suspend fun loadTripName(
        agencyId: Long,
        realm: Realm,
        stopId: String
    ): Success<String?> {
        // A missing stop returns Success(null) early instead of throwing.
        val stopQueryResult: Newsletter =
            gtfsRepository.queryStopByStopId(
                agencyId,
                realm, stopId
            )
                ?: return Success(null)

        val tripName = stopQueryResult.preheader

        return Success(tripName)
    }
}
