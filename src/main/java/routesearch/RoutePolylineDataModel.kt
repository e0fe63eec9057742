/*
 * Pairs one map color with the route polylines drawn in it.
 */
package routesearch

data class RoutePolylineDataModel(val color: Int, val polylines: List<Any>)
