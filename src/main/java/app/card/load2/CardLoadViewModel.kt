/*
 * Turns an NFC card read into a stream of loading states and a final card summary. loadCard clears
 * the replay cache and cancels any earlier read. It then launches loadAndSubmit, which reads the
 * card, falling back to stored content when forceRefresh is set, and asks the fare-offer use case
 * for what to do next. A ProductFareOffer leads to handleFareOffer, which decodes the card into a
 * CardInfo. A PendingLoadingOperation leads to processCard, which loads the card and then runs
 * loadAndSubmit again. Every outcome goes to the one shared stateFlow that loadCard returns, and
 * all coroutines run under a SupervisorJob that onCleared cancels.
 */
package app.card.load2

import androidx.lifecycle.ViewModel
import app.flow.BufferedFlowHolder
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.sort.NfcCardContent
import app.ticketing.model.CardBase
import app.ticketing.model.CardInfo
import app.ticketing.model.LoadingOperation
import app.ticketing.model.PendingLoadingOperation
import app.ticketing.model.ProductFareOffer
import app.ticketing.model.ProfileSummary
import app.ticketing.model.SpirtechCard
import app.ticketing.model.TransitFare
import app.ticketing.model.WarningHolder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.domain.model.opus.CardValidity
import app.card.load2.CardLoadEvent.DetectCard
import app.card.load2.CardLoadEvent.LoadingState as CardLoadingStarted
import quebec.artm.chrono.ticketing.domain.model.opus.ContractStatus
import quebec.artm.chrono.ticketing.domain.model.opus.FareStatus
import ticketing.nfc.domain.NfcCardUseCase

class CardLoadViewModel @Inject constructor(
    private val lastCardContentUseCase: GetLastCardContentUseCase,
    private val cardContentUseCase: GetNfcCardUseCase,
    private val decodeCardContentUseCase: DecodeCardContentUseCase,
    private val updateFareOfferResultUseCase: NfcCardUseCase,
    private val loadCardUseCase: LoadCardUseCase,
) : ViewModel(), CoroutineScope {

    //When set, a failed card read falls back to the last stored card content
    var forceRefresh = false
    //Buffered flow emitting the loading states and results
    private val stateFlow = BufferedFlowHolder<CardLoadEvent>(5, BufferOverflow.SUSPEND)

    /**
     * Parent of every coroutine launched by this scope; as a SupervisorJob, a failing child does
     * not cancel its siblings, and cancelling it in onCleared stops any read still running.
     */
    private val job = SupervisorJob()
    //The read or load under way, cancelled when another one starts
    private var loadJob: Job? = null

    /**
     * Each access combines the main dispatcher with the shared job, so launches run on the main
     * thread and end with the ViewModel.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    /**
     * Decodes the raw card content and combines it with the offer to build a CardInfo; a decode
     * failure is emitted as a failed CardReadingCompleted instead.
     */
    suspend fun handleFareOffer(
        nfcCardContent: NfcCardContent,
        productFareOffer: ProductFareOffer
    ) {
        val cardBaseResult = decodeCardContentUseCase(DecodeCardContentParams(nfcCardContent))
        when (cardBaseResult) {
            is SuccessResult -> {
                val cardBase = cardBaseResult.data
                val spirtechCard = when (cardBase) {
                    is SpirtechCard -> cardBase
                }
                // A card with no expiry date counts as neither expired nor expiring soon.
                val isCardExpired = spirtechCard.expiryDate?.let { System.currentTimeMillis() > it } ?: false
                val isCardExpiringSoon = spirtechCard.expiryDate?.let {
                    // Clamping at zero makes an already expired card report 0 days, so it is also
                    // flagged as expiring soon; toDays truncates, so 29.9 days counts as 29 and is
                    // under the 30-day limit, while 45 days is not.
                    val remainingDays =
                        TimeUnit.MILLISECONDS.toDays(max(it - System.currentTimeMillis(), 0L))
                    remainingDays < 30L
                } ?: false
                val isCardRegistered = spirtechCard.birthDate != null
                // Expiry outranks registration: a valid card past its expiry is EXPIRED even with
                // a birth date, and a valid card with neither birth date nor expiry date gets
                // NONE.
                val cardStatus = when (spirtechCard.cardValidity) {
                    CardValidity.VALID -> when {
                        isCardExpired -> CardStatus.EXPIRED
                        isCardRegistered -> CardStatus.REGISTERED
                        spirtechCard.expiryDate != null -> CardStatus.NOT_REGISTERED
                        else -> CardStatus.NONE
                    }
                    CardValidity.INVALIDATED -> CardStatus.DEACTIVATED
                }

                // A card with no contracts yields an empty fare list.
                val cardFares =
                    spirtechCard.contracts?.map { contract ->
                        val fareStatus = when (contract.contractStatus) {
                            ContractStatus.VALID,
                            ContractStatus.NONE -> FareStatus.VALID
                            ContractStatus.SPENT,
                            ContractStatus.EMPTY -> FareStatus.EMPTY
                            ContractStatus.NOT_YET_ACTIVE -> FareStatus.NOT_YET_ACTIVE
                            ContractStatus.DEACTIVATED -> FareStatus.DEACTIVATED
                            ContractStatus.EXPIRED -> FareStatus.EXPIRED
                        }

                        // A contract is eligible only if the offer has an entry with its id;
                        // without one, its product id falls back to 0.
                        val isEligible =
                            productFareOffer.findEntryById(contract.id) != null
                        val idProduit =
                            productFareOffer.findEntryById(contract.id)?.productId ?: 0L
                        val isInfiniteTrip = contract.remainingTrip != null
                        val isValidityDate =
                            (contract.startDate != null && contract.endDate != null)
                        TransitFare(
                            contract.title,
                            contract.description,
                            contract.shortDescription,
                            contract.acronym,
                            isInfiniteTrip,
                            contract.remainingTrip,
                            contract.startDate,
                            contract.endDate,
                            isValidityDate,
                            fareStatus,
                            isEligible,
                            idProduit,
                            contract.id
                        )
                    } ?: listOf()
                val warnings = productFareOffer.warnings
                val cardTitle = spirtechCard.cardType
                val profile = spirtechCard.profile
                val profileSummary =
                    profile?.let {
                        // A missing validityEndDate is compared as 0, so such a profile is
                        // reported as past its end date.
                        ProfileSummary(
                            it.type,
                            System.currentTimeMillis() > (it.validityEndDate ?: 0L)
                        )
                    }

                // The last field is true only when the offer lists at least one product.
                val cardInfo = CardInfo(
                    spirtechCard.serialNumber,
                    spirtechCard.expiryDate,
                    isCardExpired,
                    isCardExpiringSoon,
                    cardStatus,
                    isCardRegistered,
                    cardFares,
                    warnings,
                    cardTitle,
                    profileSummary,
                    productFareOffer.products.isNotEmpty(),
                )
                stateFlow.emit(CardReadingCompleted(SuccessResult(cardInfo)))
            }
            is ErrorResult -> {
                stateFlow.emit(CardReadingCompleted(ErrorResult(cardBaseResult.throwable)))
            }
        }

    }

    //Reads the card, refreshes the fare offer and publishes the resulting card info
    suspend fun loadAndSubmit() {
        val cardContentResult = fetchCardContent()
        when (cardContentResult) {
            is SuccessResult -> {
                val nfcCardContent = cardContentResult.data
                val warningHolder = updateFareOffer()
                // When false, updateFareOffer has already emitted an error or started a card load
                // itself, so nothing more is done here.
                if (warningHolder.first) {
                    handleFareOffer(nfcCardContent, warningHolder.second!!)
                }

            }
            is ErrorResult -> {
                stateFlow.emit(CardReadingCompleted(ErrorResult(cardContentResult.throwable)))
            }
        }

    }

    fun loadCard(params: CardLoadRequest): BufferedFlowHolder<CardLoadEvent> {
        // Stored before launching so fetchCardContent, running in the new coroutine, sees this
        // request's value.
        this.forceRefresh = params.forceRefresh
        // Clears replayed events so a collector does not receive the previous read's states.
        stateFlow.resetReplayCache()
        // Only one read runs at a time; the earlier one is cancelled before the new one starts.
        loadJob?.cancel()
        loadJob = launch {
            // Forced refreshes skip the DetectCard state.
            if (!params.forceRefresh) {
                stateFlow.emit(DetectCard)
            }
            loadAndSubmit()
        }
        // The same holder is returned on every call, so collectors keep one stream across reads.
        return stateFlow

    }

    /**
     * On a read failure with forceRefresh set, the stored card content's result, success or
     * failure, is returned in its place; otherwise the read result is returned as is.
     */
    suspend fun fetchCardContent(): Result2<NfcCardContent> {
        val cardContent = cardContentUseCase.readCard()
        return when (cardContent) {
            is ErrorResult -> when {
                forceRefresh -> lastCardContentUseCase.getCardContent()
                else -> cardContent
            }
            is SuccessResult -> cardContent
        }
    }

    /**
     * Returns true with the offer only when the use case yields a ProductFareOffer; a pending
     * loading operation or an error returns false with null, after the load or the error emission
     * has been handled here.
     */
    suspend fun updateFareOffer(): Pair<Boolean, ProductFareOffer?> {
        when (val warningHolder = updateFareOfferResultUseCase.loadNfcCard()) {
            is SuccessResult -> when (val warning = warningHolder.data as WarningHolder) {
                is ProductFareOffer -> return Pair(true, warning)
                is PendingLoadingOperation -> {
                    processCard(warning.loadingOperation)
                }
            }
            is ErrorResult -> {
                stateFlow.emit(CardReadingCompleted(ErrorResult(warningHolder.throwable)))
            }
        }
        return Pair(false, null)
    }


    /**
     * Emits LoadingState, runs the load, and on success emits CardLoadingCompleted before reading
     * the card again; a failed load is reported as a failed CardReadingCompleted.
     */
    suspend fun processCard(loadingoperation: LoadingOperation) {
        stateFlow.emit(CardLoadingStarted)
        val loadCardResult = loadCardUseCase(LoadCardParams(loadingoperation))
        when (loadCardResult) {
            is SuccessResult -> {
                stateFlow.emit(CardLoadingCompleted(SuccessResult(Unit)))
                // Re-enters loadAndSubmit, so each successful load is followed by a fresh read and
                // fare-offer update, and another pending operation would start another load.
                loadAndSubmit()
            }
            is ErrorResult -> {
                stateFlow.emit(CardReadingCompleted(ErrorResult(loadCardResult.throwable)))
            }
        }
    }

}
