/*
 * Queries the data service for the stops and routes within 400 of latitude/longitude, then
 * rebuilds agencies and cache from the answer. When refreshing is set, only stops within 5 metres
 * are kept, and only routes serving them; otherwise agencies stays empty and every route is kept.
 * The routes are posted to stopsLiveData, and lastLocationState records whether that list is
 * empty. A Failure sets messages to DATABASE_CALL_ERROR.
 */
package app.nearby

import app.compose.ComposeUtils
import app.model.ParsedResponse
import app.model.RouteWrapper
import app.routes.StopsRoutesResult
import app.result.Failure
import app.result.Success
import app.schedule2.RouteInfo
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.ui.error.ErrorData
import java.util.HashMap

internal suspend fun NearbyViewModel.fetchNearbyStops() {
    val nearbyResult = dataService.getNearby(Location(latitude, longitude), 400)
    if (nearbyResult is Success<*>) {
        val stopsResponse: StopsRoutesResult = nearbyResult.value as StopsRoutesResult
        val routeMap: MutableMap<String, RouteInfo> = HashMap()
        // agencies is also rewritten by collectAgencyFlow; here it is cleared and refilled with
        // nearby stops.
        val agenciesList = agencies
        agenciesList.clear()

        val routesCache: MutableMap<String, RouteInfo> = cache
        routesCache.clear()

        val nearByRoutesList: MutableList<Long> = ArrayList()

        if (refreshing) {
            for (stopItem in stopsResponse.stopsList as List<ParsedResponse>) {
                // distanceBetween writes the distance in metres into index 0 of this array.
                val stopResultArray: FloatArray = FloatArray(1)
                android.location.Location.distanceBetween(latitude, longitude, stopItem.latitude, stopItem.longitude, stopResultArray)
                // only stops within 5 metres of the location count as the selected stop
                if (stopResultArray[0] < 5.0f) {
                    // A stop takes the current direction from progressLiveData, or UNDEFINED if
                    // none has been set yet.
                    var directionType: DirectionType? = progressLiveData.value
                    if (directionType == null) {
                        directionType = DirectionType.UNDEFINED
                    }
                    agenciesList.add(ComposeUtils.toNearbyStop(stopItem, directionType))
                    nearByRoutesList.addAll(stopItem.routeIds)

                }
            }
        }

        for (routeItem in stopsResponse.routesList as List<RouteWrapper>) {
            if (refreshing == true) {
                // Matches on the route's numeric id against the stops' routeIds, but keys the map
                // by the routeId string. If two routes share a routeId, the later one overwrites
                // the earlier.
                if (nearByRoutesList.contains(routeItem.id)) {
                    val converted: RouteInfo = ComposeUtils.toRouteInfo(routeItem)
                    routeMap[routeItem.routeId] = converted
                    // cache receives its own RouteInfo from a second conversion, not the instance
                    // placed in routeMap.
                    cache[routeItem.routeId] = ComposeUtils.toRouteInfo(routeItem)
                }
            } else {
                val simpleRoute: RouteInfo = ComposeUtils.toRouteInfo(routeItem)
                routeMap[routeItem.routeId] = simpleRoute
                cache[routeItem.routeId] = ComposeUtils.toRouteInfo(routeItem)
            }
        }

        // HashMap values come out in no defined order. NearbyRouteObserver sorts them before
        // display.
        val routesList = routeMap.values.toList()
        stopsLiveData.postValue(ArrayList<RouteInfo>(routesList))
        lastLocationState.set(routesList.isEmpty())
    } else {
        // A result that is neither Success nor Failure changes nothing.
        if (nearbyResult is Failure) {
            messages.value = ErrorData.DATABASE_CALL_ERROR
        }
    }
}
