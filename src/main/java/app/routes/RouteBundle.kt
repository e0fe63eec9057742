package app.routes

import app.model.RouteWrapper

data class RouteBundle(
    val route: RouteWrapper?,
    val routeStopMap: HashMap<Any?, Any?>,
    val routeShapeMap: HashMap<Any?, Any?>
) {
    /**
     * The output is labelled DataResult, not RouteBundle.
     */
    override fun toString(): String =
        "DataResult(route=$route, routeStopMap=$routeStopMap, routeShapeMap=$routeShapeMap)"
}
