package app.booking4

import app.db.ext.toDisruptionModel
import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.response.DisruptionResponse

/**
 * Lambda fetching disruption data for a specific line from the realtime API.
 *
 * @property owner The [RealtimeClientHolder] exposing the realtime API holder.
 * @property lineId The identifier of the line whose disruptions are fetched.
 */
class FetchDisruptionsLambda(
    private val owner: RealtimeClientHolder,
    private val lineId: String,
) {
    /**
     * Fetches the disruptions for the configured line, mapping them to domain models.
     *
     * @return [Success] wrapping the list of disruption models, or [Failure] if
     * the request fails.
     */
    suspend operator fun invoke(): Any = try {
        // Each disruption response is mapped to its domain model, so no disruptions yields Success
        // with an empty list. Request and mapping errors both come back as Failure, never thrown.
        Success(
            owner.realtimeApi.fetchDisruptions(lineId).await().response.disruptions.map(
                transform = DisruptionResponse::toDisruptionModel
            )
        )
    } catch (exception: Exception) {
        Failure(exception)
    }
}
