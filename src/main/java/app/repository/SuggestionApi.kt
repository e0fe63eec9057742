package app.repository

import app.booking4.ChronoClientConfig
import app.booking4.SuggestionsLambda
import app.meltario.Suggestion
import app.result.Result2
import javax.inject.Inject

/** The place suggestions, asked of the backend in the app's language. */
class SuggestionApi @Inject constructor(private val clientConfig: ChronoClientConfig) : SuggestionRepository {
    override suspend fun suggestions(query: String): Result2<List<Suggestion>> = SuggestionsLambda(clientConfig, query)()
}
