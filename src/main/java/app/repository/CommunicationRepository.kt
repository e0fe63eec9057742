package app.repository

import app.result.Result2
import chrono.artm.quebec.chronoapiclient.data.domain.Card

/**
 * The information cards the backend publishes for the map: fetched and kept on the device; a card
 * the user dismisses is marked read.
 */
interface CommunicationRepository {
    suspend fun getCommunications(): Result2<List<Card>>

    suspend fun saveCard(card: Card): Result2<Boolean>
}
