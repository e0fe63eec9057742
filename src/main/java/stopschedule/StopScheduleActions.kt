package stopschedule

import androidx.navigation.NavDirections
import app.main.ActionMainToStopSchedule
import app.navigation4.ArgumentsAction
import quebec.artm.chrono.R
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
    ): NavDirections = ArgumentsAction(
        R.id.action_fragment_stop_schedule_pop,
        ActionMainToStopSchedule(
            routeId, gtfsRouteId, routeShortName, directionType, stopId, gtfsStopId, stopCode, agencyId, occurrence
        ).arguments
    )
}
