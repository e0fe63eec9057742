/*
 * Exposes the provider's first card to the UI as a one-item list, a has-card flag and the raw
 * card. It loads once on creation and again each time the shared provider's cards LiveData
 * changes. Each load uses the provider's cached cards when it reports loaded, and fetches them
 * otherwise. dismissCard sets reloadPending so that the next reload waits first.
 */
package app.cardinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.databinding.ObservableBoolean
import app.result.SingleEventLiveData as SingleEvent
import kotlinx.coroutines.SupervisorJob
import app.dashboard.CommunicationViewModel
import app.mapping.toCardModel
import chrono.artm.quebec.chronoapiclient.data.domain.Card
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CardViewModel(
    application: Application,
    internal val communicationDataProvider: CommunicationViewModel,
) : AndroidViewModel(application), CoroutineScope {

    @JvmField val cards = MutableLiveData<List<CardDataModel>>(emptyList())
    /**
     * Set only after a successful dismissal and cleared by the next observer-triggered reload.
     */
    internal var reloadPending = false

    @JvmField var currentCard: Card? = null

    /**
     * Loads run on the main thread so LiveData value and the flag can be set directly;
     * SupervisorJob keeps one failed load from cancelling later ones.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    @JvmField val navigationEvents = SingleEvent<CardNavigationData>()
    @JvmField val hasCard = ObservableBoolean(false)
    val errorMessages = SingleEvent<Int>()
    private lateinit var cardsObserver: Observer<Any?>

    init {
        cardsObserver = Observer<Any?> {
            launch {
                // After a dismissed card, wait a moment before reloading
                if (reloadPending) {
                    delay(500L)
                }
                // Reset so that only the first reload after a dismissal is delayed.
                reloadPending = false
                loadCard()
            }
        }
        // observeForever is not tied to a lifecycle, so it must be removed in onCleared.
        communicationDataProvider.cards.observeForever(cardsObserver)
        launch { loadCard() }
    }

    private suspend fun loadCard() {
        val cardList = if (communicationDataProvider.isLoaded) {
            communicationDataProvider.cachedCards
        } else {
            communicationDataProvider.fetchCards()
        }
        // Only the first card is shown; an empty list gives null, which clears the list and the
        // flag.
        val card = cardList.firstOrNull()
        card?.let {
            cards.value = listOf(it.toCardModel())
            hasCard.set(true)
        } ?: run {
            cards.value = emptyList()
            hasCard.set(false)
        }
        currentCard = card
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the provider would keep this ViewModel referenced after it is cleared.
        communicationDataProvider.cards.removeObserver(cardsObserver)
        // Cancels any pending load or delay still running in this scope.
        coroutineContext.cancel()
    }

    companion object
}
