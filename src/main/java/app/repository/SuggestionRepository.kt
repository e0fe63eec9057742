package app.repository

import app.meltario.Suggestion
import app.result.Result2

/** The places whose name or address match a searched text (the backend's place suggestions). */
interface SuggestionRepository {
    suspend fun suggestions(query: String): Result2<List<Suggestion>>
}
