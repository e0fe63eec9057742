package app.booking4

import app.api.ChronoApi
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.response.TrafficIconResponse
import javax.inject.Inject

/**
 * Exposes the injected ChronoApi as a public property for callers.
 */
class ChronoApiProvider @Inject constructor(val chronoApi: ChronoApi) {
    /** The crowding icons and what each level means, in French and English. */
    suspend fun getTrafficIcons(): Result2<List<TrafficIconResponse>> = try {
        Success(chronoApi.getTrafficIcons().await().response)
    } catch (e: Exception) {
        Failure(e)
    }
}
