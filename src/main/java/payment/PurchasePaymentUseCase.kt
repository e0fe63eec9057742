/*
 * Submits the basket contents as a payment through the card manager and suspends until the result
 * comes back. doExecute reads the basket items from the repository's data source and hands them,
 * together with the PaymentParams fields, to getPurchasePayment. That method maps each fare to a
 * request object, serialises the list with Gson into a JSONArray, and calls submitPayment with a
 * PaymentInfoHandler that completes a CompletableDeferred. An exception during mapping,
 * serialisation or submission is logged and becomes a failure wrapping NfcUnknownException.
 */
package payment

import app.injection2.PaymentInfoHandler as PurchasePaymentResponseHandler
import app.logging.ChronoLogEvent
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.model.PurchasableOpusFare
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import app.ticketing.repository.OpusBasketRepository
import app.ticketing.repository.OpusBasketRepositoryImpl
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import app.wallet.ApiError
import org.json.JSONArray
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechrequest.PurchasableOpusFareResquest
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcUnknownException
import app.deeplink.SuspendUseCase

class PurchasePaymentUseCase @Inject constructor(
    private val opusBasketRepository: OpusBasketRepository,
    private val nfcRepository: NfcRepository
) : SuspendUseCase<PaymentParams, Result2<Any>>() {

    override suspend fun doExecute(params: PaymentParams): Result2<Any> {
        val itemStore = (opusBasketRepository as OpusBasketRepositoryImpl).dataSource
        // The basket items are wrapped as a success, so doExecute goes on to getPurchasePayment
        // with them.
        val itemStoreResult: Result2<List<PurchasableOpusFare>> = SuccessResult(itemStore.items)
        return when (itemStoreResult) {
            is ErrorResult -> ErrorResult(itemStoreResult.throwable)
            is SuccessResult -> getPurchasePayment(
                itemStoreResult.data,
                params.useRegisteredCard,
                params.shouldSaveCreditCard,
                params.paymentData
            )
        }
    }

    suspend fun getPurchasePayment(items: List<PurchasableOpusFare>,
                                   useRegisteredCard: Boolean,
                                   shouldSaveCreditCard: Boolean,
                                   paymentData: ApiError?): Result2<Any> {
        val dataSource = (nfcRepository as NfcRepositoryImpl).apiNfcDataSource
        // The handler gets the same flags, cart array and payment data as the call, and completes
        // this deferred once the SDK reports.
        val deferred = CompletableDeferred<Result2<Any>>()
        try {
            // This builds one request per basket fare, so an empty basket gives an empty JSON
            // array.
            val requests = items.map { fare ->
                PurchasableOpusFareResquest(
                    fare.productId,
                    fare.quantity,
                    fare.total,
                    fare.origin,
                    fare.destination,
                    fare.zones,
                    fare.startDate
                )
            }
            // Gson writes the list as a JSON array string, and JSONArray then parses it into the
            // form that submitPayment takes.
            val array = JSONArray(Gson().toJson(requests, requests.javaClass))
            // The SDK reports back through the handler, which completes the deferred
            dataSource.spiCardManager.submitPayment(
                !useRegisteredCard,
                shouldSaveCreditCard,
                array,
                paymentData,
                PurchasePaymentResponseHandler(deferred, dataSource, useRegisteredCard, shouldSaveCreditCard, array, paymentData)
            )
        } catch (e: Exception) {
            // The logged message records the flags as they were sent, where the new-card flag is
            // the negation of useRegisteredCard.
            val message = "\"GET PURCHASE PAYMENT : /* inNewPaymentCard = */ ${!useRegisteredCard},\\n\" +\n                                            \"                /* inRegisterCard = */ $shouldSaveCreditCard,\\n\" +\n                                            \"                /* inShoppingCart = */ nd,\\n\" +\n                                            \"                /* inPaymentData = */ $paymentData\""
            dataSource.logger.log(ChronoLogEvent.OPUS_PURCHASE_PAYMENT, message, e, "getPurchasePayment")
            deferred.complete(ErrorResult(NfcUnknownException(null)))
        }
        // A failure is rebuilt around the same throwable, and a success is returned as it was
        // received.
        return when (val result = deferred.await()) {
            is ErrorResult -> ErrorResult(result.throwable)
            is SuccessResult -> result
        }
    }
}
