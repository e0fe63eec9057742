/*
 * Looks up a place near the given location. On Success, it publishes a Planning built from that
 * place's address and placeId as the view model's selected route, then records a planner-picked
 * analytics event. A Failure leaves the route unchanged and logs nothing.
 */
package app.main

import app.meltario.PlanningAddress
import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.CoroutineScope

internal class LocationPlanningLambda(
    private val viewModel: HomeViewModel,
    private val location: Location
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val placeResult = viewModel.placeProvider.findPlaceNear(location)) {
            is Success -> {
                placeResult.data.run {
                    // The address is also the destination's name, and Planning's first argument
                    // is null.
                    Planning(
                        null,
                        PlanningAddress(address, name = address, placeId = placeId)
                    )
                }.run { viewModel.selectedRoute.value = this }
                // Logged only after a successful lookup, once the selected route has been updated.
                viewModel.analytics.trackPlannerPicked("carte")
            }
            is Failure -> {
            }
        }
    }
}
