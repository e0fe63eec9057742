/*
 * Turns the card manager's callback calls into suspend functions. Each call hands a
 * CompletableDeferred to a handler and awaits it. An exception thrown while starting the call is
 * logged and becomes the result at once. inMemoryNfcDataSource caches the last card content in
 * repository and the last fare offer in presenter. Reading the card clears the offer, and loading
 * it replaces the content.
 */
package app.ticketing.repository

import app.injection2.NfcCardErrorHandler
import app.injection2.NfcStateMonitor
import app.injection2.ScreenDependencies
import app.logging.ChronoLogEvent
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.sort.NfcCardContent
import app.ticketing.model.LoadingOperation
import app.ticketing.model.ProductFareOffer
import app.ticketing.model.WarningHolder
import javax.inject.Inject
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcUnknownException
import quebec.artm.chrono.ticketing.data.helpers.Warning
import kotlinx.coroutines.CompletableDeferred
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.CardLoadResponse

class NfcRepositoryImpl @Inject constructor(
        val inMemoryNfcDataSource: ScreenDependencies,
        val apiNfcDataSource: NfcCardErrorHandler,
        override val nfcAvailabilityDataSource: NfcStateMonitor
) : NfcRepository {
    /**
     * Clearing presenter first makes getLastProductOffer fail until getFareOffer runs again for
     * the new content.
     */
    override suspend fun getCardContent(): Result2<NfcCardContent> {
        inMemoryNfcDataSource.presenter = null
        return CompletableDeferred<Result2<NfcCardContent>>().let { flow ->
            try {
                // The handler gets the deferred, and the await below suspends until it or the
                // catch block completes it.
                apiNfcDataSource.spiCardManager.fetchWithdrawRecords(NfcGetContentsErrorHandler(flow, apiNfcDataSource))
            } catch (e: Exception) {
                apiNfcDataSource.logger.log(ChronoLogEvent.OPUS_GET_CARD_CONTENT, "getCardContent", e, "getCardContent")
                // Completing here keeps the await from suspending on a call that never started.
                flow.complete(ErrorResult(NfcUnknownException()))
            }

            // A failed read leaves the previous repository value in place, since it is only
            // overwritten on success.
            flow.await().doIfSuccessful {
                inMemoryNfcDataSource.repository = it
            }
        }
    }

    /** The contents of the card read last, or an error when none was read. */
    fun getMemoryContent(): Result2<NfcCardContent> = inMemoryNfcDataSource.repository?.let { SuccessResult(it) }
        ?: ErrorResult(IllegalStateException("No card contents were read"))

    /**
     * Fails after getCardContent has cleared presenter, until getFareOffer caches a
     * ProductFareOffer again.
     */
    override fun getLastProductOffer() = inMemoryNfcDataSource.presenter?.let { presenter ->
        SuccessResult(presenter)
    } ?: ErrorResult(IllegalStateException("There's no last product offer"))

    override suspend fun loadCard(operation: LoadingOperation): Result2<CardLoadResponse> {
        // Dropped up front so that getMemoryContent cannot return the pre-load contents if the
        // load fails.
        inMemoryNfcDataSource.repository = null
        return CompletableDeferred<Result2<CardLoadResponse>>().let { flow ->
            try {
                apiNfcDataSource.spiCardManager.requestSignedOperation(operation.operation64, operation.keyRef, operation.signature,
                    NfcLoadCardErrorHandler(flow, apiNfcDataSource, operation)
                )
            } catch (e: Exception) {
                apiNfcDataSource.logger.log(ChronoLogEvent.OPUS_LOAD_CARD, "LOADING OPERATION: $operation", e, "loadCard")
                flow.complete(ErrorResult(NfcUnknownException()))
            }

            flow.await().doIfSuccessful { cardLoadResponse ->
                cardLoadResponse.cardContent?.let {
                    inMemoryNfcDataSource.repository = NfcCardContent(it)
                }
            }
        }
    }

    override suspend fun getFareOffer(cardContent: NfcCardContent): Result2<WarningHolder> {
        return CompletableDeferred<Result2<WarningHolder>>().let { flow ->
            // Cards with a fixed area get an empty offer without asking the card manager
            cardContent.content.optJSONObject("cardContents")?.takeIf { it.has("FixedArea") }?.let {
                flow.complete(SuccessResult(ProductFareOffer(listOf(), listOf(), listOf())))
            } ?: run {
                try {
                    val cardRecords = cardContent.content.optJSONObject("cardRecords")
                    // cardRecords is null when the content has no such key, and it is passed on as
                    // is.
                    apiNfcDataSource.spiCardManager.requestCardAdaptation(cardRecords, NfcPurchaseOfferErrorHandler(flow, apiNfcDataSource, cardRecords))
                } catch (e: Exception) {
                    apiNfcDataSource.logger.log(ChronoLogEvent.OPUS_PURCHASE_OFFER, "getFareOffer", e, "getFareOffer")
                    // A failure here still returns a success: an empty offer carrying
                    // Warning.ERROR, which is then cached as presenter.
                    flow.complete(SuccessResult(ProductFareOffer(listOf(), listOf(), listOf(Warning.ERROR))))
                }
            }

            flow.await().doIfSuccessful { fareOffer ->
                if (fareOffer is ProductFareOffer) {
                    inMemoryNfcDataSource.presenter = fareOffer
                }
            }
        }
    }
}
