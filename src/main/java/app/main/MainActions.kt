/*
 * Builds the home sheet's navigation action to a stop's schedule, handing all nine arguments
 * unchanged to ActionMainToStopSchedule.
 */
package app.main

import androidx.navigation.NavDirections
import quebec.artm.chrono.data.DirectionType

/** The home sheet's actions (nav_graph_main, fragment_main); ComponentHolder is their Java holder. */
object MainActions {
    /**
     * The arguments are passed by position, so any reordering here must be matched in the call
     * below.
     */
    fun actionMainToStopSchedule(
        routeId: Long,
        gtfsRouteId: String,
        routeShortName: String,
        directionType: DirectionType,
        stopId: Long,
        gtfsStopId: String,
        stopCode: String,
        agencyId: Long,
        occurrence: Int
    ): NavDirections = ActionMainToStopSchedule(
        routeId, gtfsRouteId, routeShortName, directionType, stopId, gtfsStopId, stopCode, agencyId, occurrence
    )
}
