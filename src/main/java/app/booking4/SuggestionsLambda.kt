package app.booking4

import app.result.Failure
import app.result.Result2
import app.result.Success
import app.meltario.Suggestion

class SuggestionsLambda(
    private val repository: ChronoClientConfig,
    private val query: String) {
    suspend operator fun invoke(): Result2<List<Suggestion>> {
        try {
            // The configured language string is passed as the country codes filter.
            val r = repository.chronoApi.getPlaceSuggestions(
                query = query,
                countryCodes = repository.language
            ).await()
            val l = r.response.map { Suggestion(it.name, it.address, it.placeId) }
            return Success(l)
        } catch (t: Exception) {
            t.printStackTrace()
            // The exception is returned as is, without toApiException conversion.
            return Failure(t)
        }
    }
}
