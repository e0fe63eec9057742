/*
 * Looks up the direction of a vehicle's trip, caches it by trip id, and adds the vehicle to the
 * given list only when that direction is the selected one.
 */
package stopschedule

import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import quebec.artm.chrono.data.DirectionType
import app.result.Success
import app.schedule2.RouteInfo

internal suspend fun StopScheduleViewModel.updateDirection(
    routeInfo: RouteInfo,
    vehiclePosition: PositionResponse,
    vehiclePositions: ArrayList<PositionResponse?>
) {
    // Throws if extraId is null.
    val directionResult = dataService.getGtfsTripDirection(
        routeInfo.extraId!!, routeInfo.gtfsRouteId, vehiclePosition.tripId
    )
    if (directionResult is Success) {
        (directionResult.data)?.let {
            val direction = DirectionType.toDirectionType(
                (it as Number).toInt()
            )
            // Cached even when it differs from the selected direction.
            positionDirections[vehiclePosition.tripId] = direction
            if (direction == selectedDirection.value) {
                vehiclePositions.add(vehiclePosition)
                // Publishes the same list instance the caller passed in.
                vehiclePositionsLive.value = vehiclePositions
            }
        }
    }
}
