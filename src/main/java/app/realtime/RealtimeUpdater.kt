/*
 * Drives three realtime feeds (vehicle positions, trip updates and alerts) for one listener and
 * one set of route, stop, trip and direction filters. start() clears the previous session through
 * stop(), stores the filters and, when started is true, runs each task once right away. The
 * schedule methods then queue one delayed rerun per feed, each on its own Timer.
 */
package app.realtime

import app.api.RealtimeApi
import java.util.Timer
import app.realtime.listener.RealtimeListener
import app.realtime.tasks.AlertTask
import app.realtime.tasks.TripUpdateTask
import app.realtime.tasks.VehiclePositionTask

class RealtimeUpdater(val realtimeApi: RealtimeApi) {
    var started: Boolean = false
    var vehicleTimer: Timer? = null
    var vehicleTask: VehiclePositionTask? = null
    var tripUpdateTimer: Timer? = null
    var tripUpdateTask: TripUpdateTask? = null
    var alertTimer: Timer? = null
    var alertTask: AlertTask? = null
    var listener: RealtimeListener? = null

    var agencyId: String? = null
    var routeId: String? = null
    var stopId: String? = null
    var tripId: String? = null
    var direction: String? = null
    var vehicleId: String? = null

    /**
     * Replaces any pending vehicle run with a single run after intervalSeconds, so 30 gives 30000
     * ms; toLong() comes before the multiply so the product can't overflow Int.
     */
    fun scheduleVehiclePositions(intervalSeconds: Int) {
        if (!started) return
        vehicleTimer?.cancel()
        vehicleTimer = Timer()
        vehicleTask = VehiclePositionTask(this, routeId, stopId, tripId, direction, vehicleId)
        vehicleTimer?.schedule(vehicleTask, intervalSeconds.toLong() * 1000)
    }

    fun scheduleTripUpdates(intervalSeconds: Int) {
        if (!started) return
        tripUpdateTimer?.cancel()
        tripUpdateTimer = Timer()
        tripUpdateTask = TripUpdateTask(this, routeId, stopId)
        tripUpdateTimer?.schedule(tripUpdateTask, intervalSeconds.toLong() * 1000)
    }

    fun scheduleAlerts(intervalSeconds: Int) {
        if (!started) return
        alertTimer?.cancel()
        alertTimer = Timer()
        alertTask = AlertTask(this, routeId, stopId)
        alertTimer?.schedule(alertTask, intervalSeconds.toLong() * 1000)
    }

    fun cancelAll() {
        vehicleTask?.cancel()
        vehicleTimer?.cancel()
        vehicleTimer?.purge()
        vehicleTask = null
        vehicleTimer = null
        tripUpdateTask?.cancel()
        tripUpdateTimer?.cancel()
        tripUpdateTimer?.purge()
        tripUpdateTask = null
        tripUpdateTimer = null
        alertTask?.cancel()
        alertTimer?.cancel()
        alertTimer?.purge()
        alertTask = null
        alertTimer = null
    }

    fun start(
        listener: RealtimeListener,
        agencyId: String? = null,
        routeId: String? = null,
        stopId: String? = null,
        direction: String? = null,
        tripId: String? = null
    ) {
        // stop() with no argument nulls every filter, including vehicleId, which start never sets,
        // so the vehicle task built below always receives a null vehicleId.
        stop()
        this.listener = listener
        this.routeId = routeId
        this.stopId = stopId
        this.tripId = tripId
        this.direction = direction
        this.agencyId = agencyId
        if (!started) return

        vehicleTask = VehiclePositionTask(this, routeId, stopId, tripId, direction, vehicleId)
        // run() executes synchronously on the calling thread rather than through a Timer, giving
        // an immediate first fetch for each feed.
        vehicleTask?.run()

        tripUpdateTask = TripUpdateTask(this, routeId, stopId)
        tripUpdateTask?.run()

        alertTask = AlertTask(this, routeId, stopId)
        alertTask?.run()
    }

    fun stop(listener: RealtimeListener? = null) {
        // A null argument always stops; a given listener stops only the session it owns, so a
        // caller holding an older listener can't cancel a newer listener's work.
        if (listener == null || listener == this.listener) {
            cancelAll()
            this.listener = null
            this.agencyId = null
            this.routeId = null
            this.stopId = null
            this.tripId = null
            this.direction = null
            this.vehicleId = null
        }
    }

}
