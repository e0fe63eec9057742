/*
 * Pairs the nearby stop and route lists; toString uses the label DataResult.
 */
package app.routes

data class StopsRoutesResult(
    val stopsList: ArrayList<Any?>,
    val routesList: ArrayList<Any>
) {
    override fun toString(): String = "DataResult(stopsList=$stopsList, routesList=$routesList)"
}
