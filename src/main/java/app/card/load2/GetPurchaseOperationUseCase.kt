/*
 * Wraps the card manager's callback API in a suspend call. It asks the manager for serial info and
 * turns the callback's error or operation into a Result2 of PendingLoadingOperation.
 * NfcCardViewModel calls this first when loading a card, then passes the returned loading
 * operation to LoadCardUseCase.
 */
package app.card.load2

import app.deeplink.BaseUseCase as NoInputUseCase
import app.logging.ChronoLogEvent
import app.nfc.toNfcException
import app.result.Result2
import app.ticketing.model.PendingLoadingOperation
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import kotlinx.coroutines.CompletableDeferred
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcUnknownException
import javax.inject.Inject
import app.result.Failure
import app.result.Success

class GetPurchaseOperationUseCase @Inject constructor(
    private val nfcRepository: NfcRepository,
) : NoInputUseCase() {

    /**
     * Blocks the caller's coroutine until the card manager's callback or the catch block supplies a
     * result.
     */
    suspend fun getPurchaseOperation(): Result2<PendingLoadingOperation> {
        return (nfcRepository as NfcRepositoryImpl).apiNfcDataSource.run {
            val deferred = CompletableDeferred<Result2<PendingLoadingOperation>>()
            try {
                // The card manager callback completes the deferred with the operation
                spiCardManager.fetchSerialInfo { _, operation, error ->
                    deferred.complete(if (error != null) Failure(error.toNfcException()) else Success(operation.toPendingLoadingOperation()))
                }
            } catch (e: Exception) {
                logger.log(ChronoLogEvent.OPUS_PURCHASE_OPERATION, "getPurchaseOperation", e)
                // Completing the deferred here lets await return when fetchSerialInfo throws. If
                // the callback has already completed the deferred, this second complete is
                // ignored.
                deferred.complete(Failure(NfcUnknownException(null)))
            }
            deferred.await()
        }

    }

}
