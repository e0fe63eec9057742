/*
 * Turns a callback-based card manager call into a suspend function. The call receives an
 * OpusResponseHandler that wraps a CompletableDeferred, and deletePaymentMethod suspends on that
 * deferred until a result arrives. An exception thrown while starting the call is logged and
 * turned into a failure result, so the caller always gets a Result2.
 */
package payment

import app.injection2.OpusResponseHandler
import app.logging.ChronoLogEvent
import app.result.Failure as ErrorResult
import app.result.Result2
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcUnknownException
import app.deeplink.BaseUseCase

class DeletePaymentMethodUseCase @Inject constructor(
    private val nfcRepository: NfcRepository,
) : BaseUseCase() {

    suspend fun deletePaymentMethod(): Result2<*> {
        val dataSource = (nfcRepository as NfcRepositoryImpl).apiNfcDataSource
        val deferred = CompletableDeferred<Result2<*>>()
        try {
            // The SDK reports back through the handler, which completes the deferred
            dataSource.spiCardManager.fetchClientData(OpusResponseHandler(deferred, dataSource, 3))
        } catch (e: Exception) {
            dataSource.logger.log(
                ChronoLogEvent.OPUS_REMOVE_PAY_INFO,
                "deletePaymentMethod",
                e,
                "deletePaymentMethod"
            )
            // Completing the deferred here lets the await below return this failure rather than
            // wait on the handler.
            deferred.complete(ErrorResult(NfcUnknownException(null)))
        }
        return deferred.await()
    }
}
