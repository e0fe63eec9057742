package opus.nfc

import app.injection2.OpusResponseHandler
import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import kotlinx.coroutines.CompletableDeferred
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcUnknownException

/**
 * The last payment of the client's order as the card servers recorded it (the card reader's
 * manager, request 998, answered through OpusResponseHandler): its cart, the payment provider's
 * record and what was bought.
 */
@Suppress("UNCHECKED_CAST")
suspend fun NfcRepository.getPurchaseLastPayment(): Result2<PurchaseLastPaymentInfo> {
    val dataSource = (this as NfcRepositoryImpl).apiNfcDataSource
    val deferred = CompletableDeferred<Result2<*>>()
    try {
        dataSource.spiCardManager.fetchCartCount(OpusResponseHandler(deferred, dataSource, 2))
    } catch (e: Exception) {
        dataSource.logger.log(ChronoLogEvent.OPUS_PURCHASE_LAST_PAYMENT, "getPurchaseLastPayment", e)
        deferred.complete(Failure(NfcUnknownException(null)))
    }
    return deferred.await() as Result2<PurchaseLastPaymentInfo>
}
