/*
 * Holds route and stop search matches together, with a custom toString for printing.
 */
package app.routes

import app.model.RouteWrapper
import app.model.StopSearchWrapper

data class DataResult2(
    val routes: ArrayList<RouteWrapper>,
    val stops: ArrayList<StopSearchWrapper>,
) {
    override fun toString(): String = "DataResult(routes=$routes, stops=$stops)"
}
