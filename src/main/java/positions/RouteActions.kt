package positions

import androidx.navigation.NavDirections
import app.main.ActionMainToStopSchedule
import app.navigation4.ActionGlobalFragmentRoute
import app.navigation4.ArgumentsAction
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType

/** The line screen's actions (nav_graph_main, fragment_route) and the global one to it. */
object RouteActions {
    fun actionGlobalFragmentRoute(
        routeId: Long,
        agencyId: Long,
        gtfsRouteId: String,
        shortName: String,
        directionType: DirectionType
    ): NavDirections = ActionGlobalFragmentRoute(routeId, agencyId, gtfsRouteId, shortName, directionType)

    /** The stop schedule takes the same arguments from every screen that opens it. */
    fun actionRouteToStopSchedule(
        routeId: Long,
        gtfsRouteId: String,
        routeShortName: String,
        directionType: DirectionType,
        stopId: Long,
        gtfsStopId: String,
        stopCode: String,
        agencyId: Long,
        occurrence: Int
    ): NavDirections = ArgumentsAction(
        R.id.action_route_to_stop_schedule,
        ActionMainToStopSchedule(
            routeId, gtfsRouteId, routeShortName, directionType, stopId, gtfsStopId, stopCode, agencyId, occurrence
        ).arguments
    )
}
