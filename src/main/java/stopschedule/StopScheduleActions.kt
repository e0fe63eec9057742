package stopschedule

import androidx.navigation.NavDirections
import quebec.artm.chrono.data.DirectionType

/** The stop schedule's action to another stop's schedule, in place of the shown one (nav_graph_main). */
object StopScheduleActions {
    fun actionFragmentStopSchedulePop(
        routeId: Long,
        gtfsRouteId: String,
        routeShortName: String,
        directionType: DirectionType,
        stopId: Long,
        gtfsStopId: String,
        stopCode: String,
        agencyId: Long,
        occurrence: Int
    ): NavDirections = ActionFragmentStopSchedulePop(
        routeId, gtfsRouteId, routeShortName, directionType, stopId, gtfsStopId, stopCode, agencyId, occurrence
    )
}
