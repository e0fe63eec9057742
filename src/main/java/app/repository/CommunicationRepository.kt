package app.repository

import app.result.Result2
import chrono.artm.quebec.chronoapiclient.data.domain.AgencyMessage
import chrono.artm.quebec.chronoapiclient.data.domain.Card

/**
 * The information cards the backend publishes for the map: fetched and kept on the device; a card
 * the user dismisses is marked read.
 */
interface CommunicationRepository {
    suspend fun getCommunications(): Result2<List<Card>>

    suspend fun saveCard(card: Card): Result2<Boolean>

    /** The agencies' service messages (for a line or a stop), fetched from the backend. */
    suspend fun getBookmarks(): Result2<List<AgencyMessage>>
}
