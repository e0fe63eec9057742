/*
 * Resolves an itinerary id against the planner's current results and publishes either the match,
 * paired with the search origin and destination, or a detail error to the view model's LiveData.
 */
package app.nav.placeholder

import app.result.Failure
import app.result.Success
import quebec.artm.chrono.ui.error.ErrorData
import app.schedule2.ItineraryResult

class ItineraryLoader(
    private val viewModel: PlannerViewModel,
    private val itineraryId: String
    ) {
    suspend fun load() {
        // Looks up the itinerary by id among the planner's current results
        val res = viewModel.plannerData.itinerariesResult?.let { result ->
            result.itineraries.find { it.id == itineraryId }?.let { Success(ItineraryResult(it, result.origin, result.destination)) }
                ?: Failure(IllegalStateException("Could not find itinerary"))
        } ?: Failure(IllegalStateException("Could not find itinerary"))
        // Failure covers both a missing result set and an id absent from it, so both show the same
        // error.
        when (res) {
            is Success -> {
                viewModel.selectedItinerary.setValue(res.value)
            }
            is Failure -> viewModel.messages.setValue(ErrorData.PLANNER_DETAIL_ERROR)
        }
    }
}
