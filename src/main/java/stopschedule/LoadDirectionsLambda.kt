/*
 * Fetches the route bundle for the selected stop and given route info, then publishes the
 * requested direction's shape and its stops, converted to stop items, into two of the owner's live
 * values. Nothing is published unless the fetch succeeds.
 */
package stopschedule

import quebec.artm.chrono.data.DirectionType
import app.result.Success
import app.compose.ComposeUtils

internal suspend fun loadDirections(owner: StopScheduleViewModel, routeInfoId: String, directionId: Long) {
    // Both `!!` reads throw if no stop is selected or the route live value is null.
    val routeResult =
        owner.dataService.getRoute(
            owner.stopSelectionLive.get()!!.id,
            routeInfoId,
            owner.routeLive.value!!
        )
    if (routeResult is Success) {
        (routeResult.data as app.routes.RouteBundle).apply {
            // Set to null when the bundle has no shape for this direction.
            owner.emptyStateLive.value = routeShapeMap[directionId]
            directionId.let {
                // Null when the direction has no stops.
                owner.errorLive.value =
                    routeStopMap[it]?.map { stop ->
                        ComposeUtils.toStopItem(
                            stop,
                            DirectionType.toDirectionType(
                                it.toInt()
                            )
                        )
                    }
            }
        }
    }
}
