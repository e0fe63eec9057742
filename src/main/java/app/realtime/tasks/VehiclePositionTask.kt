/*
 * Asks for the positions of the followed line, keeps only those of the followed vehicle and trip,
 * and hands them to the listener. RealtimeTask runs the call and books the next fetch through
 * scheduleVehiclePositions.
 */
package app.realtime.tasks

import app.realtime.RealtimeUpdater
import app.realtime.listener.RealtimeListener
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse

/** The vehicles of the followed line now on the road (of the followed trip only, when one is followed). */
class VehiclePositionTask(
    updater: RealtimeUpdater,
    private val routeId: String?,
    private val stopId: String?,
    private val tripId: String?,
    private val direction: String?,
    private val vehicleId: String?,
) : RealtimeTask<PositionResponse>(updater) {
    private val agencyId = updater.agencyId

    /**
     * Without an agency or a line there is no request, so RealtimeTask.run returns and no further
     * fetch is scheduled.
     */
    override fun request() =
        if (agencyId == null || routeId == null) null else updater.realtimeApi.getRoutePositions(agencyId, routeId)

    override fun deliver(listener: RealtimeListener, data: List<PositionResponse>) {
        // A null vehicle or trip id matches every position. With vehicle "12" and trip "A", only
        // entries carrying both pass.
        val positions = ArrayList(data.filter {
            (vehicleId == null || it.vehicleId == vehicleId) && (tripId == null || it.tripId == tripId)
        })
        listener.onPositionsUpdated(positions)
        if (positions.isEmpty()) listener.onPositionsEmpty(positions)
    }

    override fun scheduleNext(seconds: Int) = updater.scheduleVehiclePositions(seconds)
}
