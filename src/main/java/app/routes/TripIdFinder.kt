/*
 * Finds a value for a trip of a route. It first resolves the route by its GTFS id and throws
 * MissingRouteException if there is none. It then takes the first Reminder of that route whose
 * tripId or shortName equals the given tripId and returns its snoozeCount.
 */
package app.routes

import app.data3.Reminder
import app.data3.Order as Route
import app.repo.GtfsRepository
import app.result.Success
import chrono.artm.quebec.realm_client.data.MissingRouteException
import io.realm.Realm
import javax.inject.Inject

class TripIdFinder @Inject constructor(
    private val gtfsRepository: GtfsRepository
) {
    /** The direction of trip [tripId] of route [routeId] (TransitRepository's getGtfsTripDirection). */
    suspend operator fun invoke(agencyId: Long, routeId: String, tripId: String) = withGtfsRealm { findTripId(agencyId, it, routeId, tripId) }


    suspend fun findTripId(
        agencyId: Long,
        realm: Realm,
        routeId: String,
        tripId: String
    ): Success<Long?> {

        // Lookup route

        val route: Route = gtfsRepository.queryRouteByRouteId(
            agencyId, realm, routeId
        ) ?: throw MissingRouteException

        // Lookup trip

        val reminderQuery = realm.where(Reminder::class.java)
        reminderQuery.equalTo("routeId", route.orderId)
        // The group limits the OR to the two trip-name conditions, so the routeId condition still
        // applies to both.
        reminderQuery.beginGroup()
        reminderQuery.equalTo("tripId", tripId)
        reminderQuery.or()
        reminderQuery.equalTo("shortName", tripId)
        reminderQuery.endGroup()

        // When nothing matches, trip is null and the result is Success(null).
        val trip = reminderQuery.findFirst()

        return Success(trip?.snoozeCount)
    }
}
