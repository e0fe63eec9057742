package app.booking4

import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.domain.Card

/**
 * Fetches the information cards from the backend; a failed call or a missing list is a Failure.
 */
class FetchCardsWork(private val repository: ConfigRepository) {
    suspend operator fun invoke(): Result2<List<Card>> =
        try {
            Success(repository.chronoApi.getCards(CARDS_VERSION).await().response!!)
        } catch (e: Exception) {
            Failure(e)
        }
}

// The version of the cards' format that the app reads.
private const val CARDS_VERSION = 1L
