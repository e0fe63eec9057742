package app.repository

import app.booking4.ItineraryDataSource as NetworkPlannerDataSource
import app.booking4.fetchItinerary
import app.meltario.PlanningAddress
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.response.ItineraryResponse
import javax.inject.Inject

/**
 * Asks the backend's planner through the itinerary data source.
 */
class PlannerRepositoryImpl @Inject constructor(
  private val networkPlannerDataSource: NetworkPlannerDataSource
) : PlannerRepository {

    /**
     * An end without a place id is sent by its coordinates alone. A reply without a body is a
     * failure.
     */
    override suspend fun getItineraries(
        origin: PlanningAddress?,
        destination: PlanningAddress?,
        departureTime: Long?,
        arrivalTime: Long?,
        metro: Boolean,
        bus: Boolean,
        train: Boolean,
        bicycle: Boolean,
        language: String?,
    ): Result2<ItineraryResponse.Response> =
        when (val result = fetchItinerary(
            networkPlannerDataSource,
            origin?.placeId.orEmpty(), origin?.latitude, origin?.longitude,
            destination?.placeId.orEmpty(), destination?.latitude, destination?.longitude,
            departureTime, arrivalTime, // in the request's order: departure, then arrival
            metro, bus, train, bicycle,
            language.orEmpty()
        )) {
            is Success -> result.value?.let { Success(it) } ?: Failure(IllegalStateException("No itinerary in the reply"))
            is Failure -> result
        }
}
