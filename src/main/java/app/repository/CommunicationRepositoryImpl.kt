/*
 * Serves cards, card submission and agency messages by pairing a network source with a local card
 * store. Card reads try the network first: a successful list is saved locally and returned, and a
 * failed fetch falls back to the stored list. Submitting a card deletes its local copy only after
 * the network accepts it. Every call runs inside withContext(Dispatchers.IO), so callers may
 * suspend from any dispatcher.
 */
package app.repository

import app.booking4.CardRepository
import app.booking4.ConfigRepository
import app.booking4.DeleteCardLambda
import app.booking4.FetchCardsWork
import app.booking4.FetchMessagesLambda
import app.booking4.LoadCardsLambda
import app.booking4.SaveCardsLambda
import app.booking4.SubmitCardLambda
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.domain.AgencyMessage
import chrono.artm.quebec.chronoapiclient.data.domain.Card
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommunicationRepositoryImpl @Inject constructor(
    private val networkCommunicationDataSource: ConfigRepository,
    private val localCommunicationDataSource: CardRepository
) :
    CommunicationRepository {

    /**
     * The network Success is returned even if the local save fails, because the save's result is
     * discarded; on network Failure the local load's result is returned as is, so it may itself be
     * a Failure.
     */
    override suspend fun getCommunications(): Result2<List<Card>> {
        return when (val networkResult =
            withContext(Dispatchers.IO) { FetchCardsWork(networkCommunicationDataSource)() }) {
            is Success -> networkResult.also {
                withContext(Dispatchers.IO) { SaveCardsLambda(localCommunicationDataSource, it.value)() }
            }
            is Failure -> withContext(Dispatchers.IO) { LoadCardsLambda(localCommunicationDataSource)() }
        }
    }

    /**
     * The local copy is deleted only after the network submit succeeds. A failed submit returns
     * its Failure and leaves local data untouched.
     */
    override suspend fun saveCard(card: Card): Result2<Boolean> {
        return when (val networkResult =
            withContext(Dispatchers.IO) { SubmitCardLambda(networkCommunicationDataSource, card)() }) {
            is Success -> {
                withContext(Dispatchers.IO) { DeleteCardLambda(localCommunicationDataSource, card)() }
                // The delete's result is not inspected, so true here reflects only the successful
                // network submit.
                Success(true)
            }
            is Failure -> networkResult
        }
    }

    /**
     * There is no local fallback here: a network Failure goes straight back to the caller.
     */
    override suspend fun getBookmarks(): Result2<List<AgencyMessage>> =
        withContext(Dispatchers.IO) { FetchMessagesLambda(networkCommunicationDataSource)() }
}
