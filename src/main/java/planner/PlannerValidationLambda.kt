/*
 * Checks a planning before searching. When origin and destination agree in address, latitude and
 * longitude, it posts a same-place error and an empty result list. Otherwise it stores the
 * planning on the view model and fetches itineraries.
 */
package planner

import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.error.ErrorData

class PlannerValidationLambda(
    private val viewModel: PlannerViewModel,
    private val planning: Planning
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val origin = planning.origin
        val destination = planning.destination
        // Nulls compare equal here, so a planning with neither endpoint set also takes the error
        // path.
        if (origin?.address == destination?.address && origin?.latitude == destination?.latitude && origin?.longitude == destination?.longitude) {
            viewModel.messages.postValue(ErrorData.PLANNER_SAME_ORIGIN_DESTINATION_ERROR)
            viewModel.itineraries.postValue(emptyList())
        } else {
            viewModel.planning = planning
            viewModel.fetchItineraries(planning)
        }
    }
}
