/*
 * Loads and caches communication cards and bookmarks from CommunicationRepository, running its
 * coroutines on the main dispatcher under one SupervisorJob. loadCommunications and loadBookmarks
 * store a successful result and set the matching loaded flag. On Failure they return an empty list
 * and keep whatever was cached before. getCards reuses the cache once it is loaded, while
 * fetchCards always refetches. removeCard searches only the cached list, so it can find cards only
 * after a successful load, and then posts the shortened list to cards.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import chrono.artm.quebec.chronoapiclient.data.domain.Card
import chrono.artm.quebec.chronoapiclient.data.domain.AgencyMessage
import app.result.Failure
import app.result.Result2 as Result
import app.result.Success
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.repository.CommunicationRepository

class CommunicationViewModel @Inject constructor(private val communicationRepository: CommunicationRepository) : CoroutineScope {

    private var communicationsLoaded = false
    var bookmarksLoaded = false
    private var communications: List<Card> = listOf()
    var bookmarks: List<AgencyMessage> = listOf()

    val cards = MutableLiveData<List<Card>>()

    /** Whether the cards were fetched once; [cachedCards] holds them. */
    val isLoaded: Boolean get() = communicationsLoaded
    val cachedCards: List<Card> get() = communications

    suspend fun fetchCards(): List<Card> = loadCommunications()

    /** The cards already fetched, or fetches them first. */
    suspend fun getCards(): List<Card> = if (communicationsLoaded) communications else loadCommunications()

    /**
     * Created once, so every coroutine launched from this scope shares the same parent job for the
     * object's lifetime.
     */
    private val job = SupervisorJob()

    init {
        // Starts ConfigSyncLambda as soon as the object is built and passes it the launched
        // coroutine's scope.
        launch { ConfigSyncLambda(this@CommunicationViewModel)(this) }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    suspend fun loadBookmarks(): List<AgencyMessage> {
        val result = communicationRepository.getBookmarks()
        when (result) {
            is Success -> {
                bookmarksLoaded = true
                bookmarks = result.value
            }
            is Failure -> return emptyList()
        }
        return bookmarks
    }

    suspend fun loadCommunications(): List<Card> {
        val result = communicationRepository.getCommunications()
        when (result) {
            is Success -> {
                communicationsLoaded = true
                communications = result.value
            }
            is Failure -> return emptyList()
        }
        return communications
    }

    suspend fun removeCard(id: Long): Result<*> {
        val card = communications.find { it.id == id }
            ?: return Failure(IllegalArgumentException("The card doesn't exist"))
        val result = communicationRepository.saveCard(card)
        if (result is Success) {
            communications = (communications - card)
            // postValue lets observers get the update even when this runs off the main thread.
            cards.postValue(communications)
        }
        return result
    }
}
