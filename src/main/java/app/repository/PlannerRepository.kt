package app.repository

import app.meltario.PlanningAddress
import app.result.Result2
import chrono.artm.quebec.chronoapiclient.data.rest.response.ItineraryResponse

/**
 * The trip planner's itineraries from the backend (PlannerRepositoryImpl). The four flags are the
 * allowed modes in the request's order: metro, bus, train, bicycle.
 */
interface PlannerRepository {
    suspend fun getItineraries(
        origin: PlanningAddress?,
        destination: PlanningAddress?,
        departureTime: Long?,
        arrivalTime: Long?,
        metro: Boolean,
        bus: Boolean,
        train: Boolean,
        bicycle: Boolean,
        language: String?,
    ): Result2<ItineraryResponse.Response>
}
