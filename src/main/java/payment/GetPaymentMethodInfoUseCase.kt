/*
 * Fetches the client status from the card manager as a suspend call. OpusResponseHandler receives
 * the SDK's answer and completes the deferred that getPaymentMethodInfo awaits. An exception while
 * starting the call is logged under OPUS_PURCHASE_PAY_INFO and becomes a failure wrapping
 * NfcUnknownException.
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

class GetPaymentMethodInfoUseCase @Inject constructor(
    private val nfcRepository: NfcRepository,
) : BaseUseCase() {

    suspend fun getPaymentMethodInfo(): Result2<Any?> {
        val dataSource = (nfcRepository as NfcRepositoryImpl).apiNfcDataSource
        val deferred = CompletableDeferred<Result2<*>>()
        try {
            // The SDK reports back through the handler, which completes the deferred
            dataSource.spiCardManager.fetchClientStatus(OpusResponseHandler(deferred, dataSource, 0))
        } catch (e: Exception) {
            dataSource.logger.log(
                ChronoLogEvent.OPUS_PURCHASE_PAY_INFO,
                "getPaymentMethodInfo",
                e,
                "getPaymentMethodInfo"
            )
            deferred.complete(ErrorResult(NfcUnknownException(null)))
        }
        // This suspends until the handler or the catch block completes the deferred; once one
        // completes it, any later completion is ignored.
        return deferred.await()
    }
}
