package app.map.viewmodel

import app.map.element.BaseIconState
import app.map.element.HideIcon
import app.map.element.NavigationStateHolder
import app.navigation5.NavigationInfo
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.NavigationId

/**
 * The map's behaviour on a screen change (kind 24 of app.compose.lambdas.DispatchLambda, which is written over another
 * version's screens): decides whether moving from the holder's previous screen to the new one clears the map, with the
 * screens this version's NavigationId names. The holder keeps the request and posts itself; MapViewModel applies it.
 */
class MapBehaviorLambda(val target: Any?, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        val event = p0 as NavigationInfo
        val holder = target as NavigationStateHolder
        val previous = holder.currentNavigationId
        val notBus = holder.navigator.transportType != TransportType.BUS
        val request: BaseIconState? = when (event.navigationId) {
            NavigationId.MAIN -> if (previous == NavigationId.NEARBY_ROUTE) HideIcon.instance else null
            NavigationId.ROUTE -> when (previous) {
                NavigationId.PLANNER_RESULT, NavigationId.PLANNED_TRIP -> HideIcon.instance
                // Between a stop and its line, bus elements stay.
                NavigationId.STOP_SCHEDULE -> if (notBus) HideIcon.instance else null
                else -> null
            }
            NavigationId.STOP_SCHEDULE -> when (previous) {
                NavigationId.ROUTE -> if (notBus) HideIcon.instance else null
                NavigationId.NEARBY_ROUTE -> HideIcon.instance
                else -> null
            }
            NavigationId.NEARBY_ROUTE -> when (previous) {
                NavigationId.MAIN, NavigationId.STOP_SCHEDULE -> HideIcon.instance
                else -> null
            }
            NavigationId.PLANNER_RESULT, NavigationId.PLANNED_TRIP ->
                if (previous == NavigationId.ROUTE) HideIcon.instance else null
            else -> null
        }
        holder.mapReady = request != null
        if (request != null) {
            holder.currentMapRequest = request
        }
        // The previous screen is kept even when no request is posted, so the next change compares against this one.
        holder.currentNavigationId = event.navigationId
        holder.navigationState.value = holder
    }
}
