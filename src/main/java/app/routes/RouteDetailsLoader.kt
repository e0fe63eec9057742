/*
 * Builds the detail view of one trip on a route: it finds the route by agency and route id, the
 * trip by trip id and the route's orderId, and the route model from the route's agency. It then
 * loads the Playlist named by the trip's firedAt, whose tail holds stop ids and whose head holds
 * minute offsets at the same indices. It emits one RouteStop per tail entry, with a time from
 * ScheduleBuilder.addMinutesToTime and the trip's channel. A missing route or trip throws
 * MissingTripException, and a missing Playlist returns an empty stop list.
 */
package app.routes

import app.card.ui.AppUtils
import app.compose.ComposeUtils
import app.data3.Newsletter
import app.data3.Playlist
import app.data3.Reminder
import app.galsatro.TripStopComparator
import app.model.RouteStop
import app.repo.GtfsRepository
import app.repo.TransitRepository
import app.result.Success
import app.schedule3.ScheduleBuilder
import chrono.artm.quebec.realm_client.data.MissingTripException
import io.realm.Realm
import javax.inject.Inject

class RouteDetailsLoader @Inject constructor(private val gtfsRepository: GtfsRepository) {
    suspend fun loadRouteDetails(agencyId: Long, realm: Realm, tripId: String, routeId: String): Success<DataResult> {
        val stops = ArrayList<RouteStop>()
        val scheduleBuilder = ScheduleBuilder
        val gtfsSchedule = (gtfsRepository as TransitRepository).queryRouteByRouteId(agencyId, realm, routeId) ?: throw MissingTripException
        val query = realm.where(Reminder::class.java)
        query.equalTo("tripId", tripId)
        query.and()
        query.equalTo("routeId", gtfsSchedule.orderId)
        val trip = query.findFirst() ?: throw MissingTripException
        val account = gtfsRepository.queryAgencyById(realm, gtfsSchedule.createdAt)
        val routeModel = account?.let { AppUtils.toRouteModel(gtfsSchedule, it) }
        val trips = ComposeUtils.toEntryLabel(trip, null)
        val schedule = realm.where(Playlist::class.java)
        // Throws NullPointerException when the trip has no firedAt.
        schedule.equalTo("id", trip.firedAt!!)
        val schedule2 = schedule.findFirst() ?: return Success(DataResult(routeModel, trips, stops))
        val stopIds = schedule2.tail.map { (it as Number).toLong() }.toTypedArray()
        val builderStops = realm.where(Newsletter::class.java)
        builderStops.`in`("id", stopIds)
        val stopList = builderStops.findAll().toTypedArray()
        if (stopList.size > 1) {
            stopList.sortWith(TripStopComparator(schedule2, 4))
        }
        for (i in 0 until schedule2.tail.size) {
            val templateId = schedule2.tail[i]
            // The fast path takes stopList[i] when its id matches tail[i], which skips the full
            // scan below.
            var gtfsStop = if (i < stopList.size && templateId == stopList[i].newsletterId) stopList[i] else null
            // The sorted position may not line up with the pattern; search all stops for the id
            if (gtfsStop == null) {
                for (j in stopList.indices) {
                    if (templateId == stopList[j].newsletterId) {
                        gtfsStop = stopList[j]
                        break
                    }
                }
            }
            if (gtfsStop != null) {
                stops.add(RouteStop(gtfsStop.newsletterId, gtfsStop.subject, gtfsStop.preheader, scheduleBuilder.addMinutesToTime((schedule2.head[i] as Number).toLong(), trip.channel), gtfsStop.sender))
            } else {
                // A tail id with no matching stop still gets an entry, with an empty subject and
                // "???", so stops stays one-to-one with tail.
                stops.add(RouteStop((schedule2.tail[i] as Number).toLong(), "", "???", scheduleBuilder.addMinutesToTime((schedule2.head[i] as Number).toLong(), trip.channel)))
            }
        }
        return Success(DataResult(routeModel, trips, stops))
    }
}
