package app.realtime.tasks

import app.realtime.RealtimeUpdater
import app.realtime.listener.RealtimeListener

/**
 * The next passages at the followed stop of a line (in the followed direction), or, with no stop,
 * the passages of the followed trip at each of its stops.
 */
class TripUpdateTask(updater: RealtimeUpdater, private val routeId: String?, private val stopId: String?) :
    RealtimeTask<Any>(updater) {
    private val agencyId = updater.agencyId
    private val tripId = updater.tripId
    private val direction = updater.direction

    @Suppress("UNCHECKED_CAST")
    override fun request() = when {
        agencyId == null || routeId == null -> null
        stopId != null -> updater.realtimeApi.getStopTripInfos(agencyId, routeId, stopId, direction ?: "")
        tripId != null -> updater.realtimeApi.getTripInfosForRoute(agencyId, routeId, tripId)
        else -> null
    } as retrofit2.Call<chrono.artm.quebec.chronoapiclient.data.rest.response.BaseRealtimeResponse<Any>>?

    @Suppress("UNCHECKED_CAST")
    override fun deliver(listener: RealtimeListener, data: List<Any>) {
        if (stopId != null) {
            listener.onTripsUpdated(ArrayList(data) as MutableList<chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoScheduleResponse?>, false)
        } else {
            listener.onTripsReceived(ArrayList(data))
        }
    }

    override fun scheduleNext(seconds: Int) = updater.scheduleTripUpdates(seconds)
}
