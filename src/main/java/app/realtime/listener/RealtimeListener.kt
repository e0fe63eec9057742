package app.realtime.listener

import chrono.artm.quebec.chronoapiclient.data.rest.response.DisruptionResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoScheduleResponse

/**
 * What a screen following real time hears from [app.realtime.RealtimeUpdater], on the main thread.
 * Each screen takes the feeds it shows; the others are ignored.
 */
interface RealtimeListener {
    /** The next passages at the followed stop, a schedule per day; [refreshing]: more are on the way. */
    fun onTripsUpdated(list: MutableList<TripInfoScheduleResponse?>, refreshing: Boolean) {}

    /** The passages of the followed trip at each of its stops (TripInfoResponse). */
    fun onTripsReceived(service: List<*>) {}

    /** The vehicles of the followed line now on the road. */
    fun onPositionsUpdated(list: List<PositionResponse?>) {}

    /** The line has no vehicle on the road. */
    fun onPositionsEmpty(list: List<PositionResponse?>) {}

    /** The disruptions of the followed line. */
    fun onDisruptionsUpdated(list: List<DisruptionResponse?>) {}
}
