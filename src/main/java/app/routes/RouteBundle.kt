/*
 * Holds one route with its stops and shape polylines keyed by Long ids; toString labels the text
 * DataResult, not RouteBundle.
 */
package app.routes

import app.model.ParsedResponse
import app.model.RouteWrapper
import chrono.artm.quebec.chronoutils.common.location.Location

data class RouteBundle(
    val route: RouteWrapper?,
    val routeStopMap: HashMap<Long, List<ParsedResponse>>,
    val routeShapeMap: HashMap<Long, List<List<Location>>>
) {
    override fun toString(): String =
        "DataResult(route=$route, routeStopMap=$routeStopMap, routeShapeMap=$routeShapeMap)"
}
