package app.transit

import app.result.Success
import app.schedule2.RouteInfo
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse

/**
 * Adds [pos] to [list] when its trip runs in the selected direction of [routeInfo],
 * then publishes the list.
 */
internal suspend fun TripInfoViewModel.addVehiclePosition(routeInfo: RouteInfo, pos: PositionResponse, list: ArrayList<PositionResponse>) {
    val gtfsRouteId = routeInfo.gtfsRouteId
    // extraId and selectedDirection must be set, or !! throws.
    val extraId = routeInfo.extraId!!
    val tripId = pos.tripId
    val result = dataService.getGtfsTripDirection(extraId, gtfsRouteId, tripId)

    if (result is Success) {
        val direction = result.value as Long?
        if (direction != null) {
            val intDir = direction.toInt()
            val typeVal = selectedDirection.value!!.value
            // Only positions whose trip direction equals the selected direction are added.
            if (intDir == typeVal) {
                list.add(pos)
            }
        }
        // Posted after any successful lookup, even when pos was not added; postValue allows calls
        // off the main thread. On failure nothing is posted.
        positionsLive.postValue(list)
    }
}
