/*
 * Looks up place suggestions for a search text and maps each result to name, address and place id.
 */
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
            // The configured language goes with the searched text.
            val r = repository.chronoApi.getPlaceSuggestions(
                keyword = query,
                language = repository.language
            ).await()
            // An empty response gives an empty list.
            val l = r.response.map { Suggestion(it.name, it.address, it.placeId) }
            return Success(l)
        } catch (t: Exception) {
            t.printStackTrace()
            // The stack trace is printed and the exception returned unconverted.
            return Failure(t)
        }
    }
}
