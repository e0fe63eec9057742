/*
 * Builds the navigation action from the nearby-lines screen to a stop's schedule. It creates
 * ActionNearbyRouteToStopSchedule, then keeps only its id and argument bundle in an
 * ArgumentsAction.
 */
package nearby

import androidx.navigation.NavDirections
import app.navigation4.ArgumentsAction
import app.nearby.ActionNearbyRouteToStopSchedule
import quebec.artm.chrono.data.DirectionType

/** The nearby-lines screen's actions (nav_graph_main, fragment_nearby_route). */
object NearbyActions {
    /**
     * The call passes arguments by position, so they must stay in constructor order; swapping two
     * Longs or two Strings would still compile.
     */
    fun actionNearbyRouteToStopSchedule(
        routeId: Long,
        gtfsRouteId: String,
        routeShortName: String,
        directionType: DirectionType,
        stopId: Long,
        gtfsStopId: String,
        stopCode: String,
        agencyId: Long,
        occurrence: Int
    ): NavDirections = ActionNearbyRouteToStopSchedule(
        routeId, gtfsRouteId, routeShortName, directionType, stopId, gtfsStopId, stopCode, agencyId, occurrence
    ).let { ArgumentsAction(it.id, it.arguments) }
}
