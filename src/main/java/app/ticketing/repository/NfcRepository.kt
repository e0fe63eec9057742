package app.ticketing.repository

import app.injection2.NfcStateMonitor
import app.result.Result2
import app.sort.NfcCardContent
import app.ticketing.model.LoadingOperation
import app.ticketing.model.ProductFareOffer
import app.ticketing.model.WarningHolder
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.CardLoadResponse

/**
 * The card in the field through the card reader's manager: its contents, the fare offer for it,
 * the loading of a purchased fare, and whether the phone's NFC can be used.
 */
interface NfcRepository {
    val nfcAvailabilityDataSource: NfcStateMonitor

    suspend fun getCardContent(): Result2<NfcCardContent>

    fun getLastProductOffer(): Result2<ProductFareOffer>

    suspend fun loadCard(operation: LoadingOperation): Result2<CardLoadResponse>

    suspend fun getFareOffer(cardContent: NfcCardContent): Result2<WarningHolder>
}
