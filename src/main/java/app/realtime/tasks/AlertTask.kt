/*
 * Fetches the followed line's disruptions, hands each result to a listener through
 * onDisruptionsUpdated, and books the next fetch through the updater's alert schedule.
 */
package app.realtime.tasks

import app.realtime.RealtimeUpdater
import app.realtime.listener.RealtimeListener
import chrono.artm.quebec.chronoapiclient.data.rest.response.DisruptionResponse

/** The disruptions of the followed line. */
class AlertTask(updater: RealtimeUpdater, private val routeId: String?, private val stopId: String?) :
    RealtimeTask<DisruptionResponse>(updater) {
    /**
     * Read once when the task is built.
     */
    private val agencyId = updater.agencyId

    /**
     * Without an agency or a line, no request is made.
     */
    override fun request() =
        if (agencyId == null || routeId == null) null else updater.realtimeApi.getRouteDisruptions(agencyId, routeId)

    override fun deliver(listener: RealtimeListener, data: List<DisruptionResponse>) {
        // The listener gets its own copy of the list.
        listener.onDisruptionsUpdated(ArrayList(data))
    }

    override fun scheduleNext(seconds: Int) = updater.scheduleAlerts(seconds)
}
