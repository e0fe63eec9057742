/*
 * Handles the callback of a purchase-payment request and completes the deferred with a web payment
 * URL, a payment type, or a logged failure. The constructor arguments other than the deferred and
 * owner are used only to build the log message on the error path. A successful body is parsed into
 * a PaymentInfoResponse, and its fields pick the result in a fixed priority order.
 */
package app.injection2

import app.wallet.ApiError
import app.ccm.request.RequestCallback
import app.json.Json
import app.logging.ChronoLogEvent
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.model.PaymentTypeResult
import app.ticketing.model.WebPaymentInfo
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONArray
import org.json.JSONObject
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.PaymentInfoResponse
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcUnknownException

/** Parses responses of the GET_PURCHASE_PAYMENT async call and completes the associated [deferred]. */
class PaymentInfoHandler constructor(
    private val deferred: CompletableDeferred<Result2<Any>>,
    private val owner: NfcCardErrorHandler,
    private val newPaymentCard: Boolean,
    private val registerCard: Boolean,
    private val shoppingCart: JSONArray,
    private val paymentData: ApiError?
) : RequestCallback {
    /**
     * Only code 992 is handled. Any other code, or a 992 with neither body nor errorBody, returns
     * without completing the deferred.
     */
    override fun onResult(code: Int, body: JSONObject?, errorBody: JSONObject?) {
        when (code) {
            // purchase payment call completed
            992 -> {
                if (body != null && errorBody == null) {
                    val result = try {
                        val response = Json().parse(PaymentInfoResponse::class.java, body.toString()) as PaymentInfoResponse
                        when {
                            // paymentUrl takes priority over result. For example, an empty URL
                            // with result 99 falls through and gives PaymentTypeResult(openPayment
                            // = true), while result 2 gives openPayment = false.
                            !response.paymentUrl.isNullOrEmpty() -> {
                                SuccessResult(WebPaymentInfo(paymentUrl = response.paymentUrl))
                            }
                            response.result != null -> {
                                // A result of 1 or 99 marks an open payment
                                val openPayment = (response.result == 1 || response.result == 99)
                                SuccessResult(PaymentTypeResult(openPayment = openPayment))
                            }
                            else -> {
                                // A response with neither a URL nor a result is reported as a
                                // failure rather than left pending.
                                ErrorResult(IllegalStateException("Response doesn't correspond to payment type"))
                            }
                        }
                    } catch (e: Exception) {
                        // Parse failures map to NfcUnknownException without the caught exception,
                        // and the outcome is still delivered through the complete call below.
                        ErrorResult(NfcUnknownException(null))
                    }
                    deferred.complete(result)
                } else if (errorBody != null) {
                    // The logged message lists the request inputs, with the negation of
                    // newPaymentCard under the inNewPaymentCard label.
                    deferred.complete(
                        owner.reportError(
                            errorBody,
                            "GET PURCHASE PAYMENT : " +
                                    "/* inNewPaymentCard = */ ${!newPaymentCard},\n               " +
                                    "/* inRegisterCard = */ $registerCard,\n                " +
                                    "/* inShoppingCart = */ $shoppingCart,\n                " +
                                    "/* inPaymentData = */ $paymentData",
                            ChronoLogEvent.OPUS_PURCHASE_PAYMENT
                        )
                    )
                }
            }
        }
    }
}
