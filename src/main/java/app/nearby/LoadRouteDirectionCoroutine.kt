/*
 * Looks up the direction of a route at the selected stop. On success it records the stop's id,
 * GTFS id and code in live data, converts the returned number to a DirectionType, and posts FOUND
 * or NOT_FOUND to selectionLiveData. route.extraId must be non-null or the call throws.
 */
package app.nearby

import app.result.Failure
import app.result.Success
import app.data2.getRouteStopDirection
import app.schedule2.RouteInfo
import app.schedule2.StopData
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.nearbyRoute.FindStatus

internal suspend fun NearbyViewModel.loadRouteDirection(route: RouteInfo, selectedStop: StopData) {
    val value = dataService.getRouteStopDirection(route.gtfsRouteId, selectedStop.id, route.extraId!!)
    if (value is Success<*>) {
        val result: Long? = value.value as Long?
        nearbyLiveData.value = selectedStop.id
        errorLiveData.value = selectedStop.gtfsStopId
        infoLiveData.value = selectedStop.code

        // A null result stays null and is passed to toDirectionType as such.
        val directionValue: Int? = result?.toInt()
        progressLiveData.value = DirectionType.toDirectionType(directionValue)

        // progressLiveData is set before this post, so an observer reacting to FOUND or NOT_FOUND
        // reads the new direction.
        selectionLiveData.postValue(if (progressLiveData.value != DirectionType.UNDEFINED) FindStatus.FOUND else FindStatus.NOT_FOUND)
    } else {
        if (value is Failure) {
            messages.value = ErrorData.DATABASE_CALL_ERROR
        }
    }
}
