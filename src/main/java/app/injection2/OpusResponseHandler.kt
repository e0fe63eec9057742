/*
 * Handles one callback result for one card request. requestType selects the parser, and each
 * parser accepts only its own response code. Every accepted response either becomes a success,
 * becomes a logged failure through the owner's reportError, or yields null. Only a non-null result
 * completes the shared deferred, so an unmatched code or an empty response leaves the awaiting
 * caller pending.
 */
package app.injection2

import app.ccm.request.RequestCallback
import app.db.ext.getCreditCardType
import app.json.Json
import app.logging.ChronoLogEvent
import app.payment.psp.toPaymentResult
import app.card.load2.toPendingLoadingOperation
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.sort.NfcCardContent
import app.ticketing.model.CreditCardInfo
import app.ticketing.model.NoPaymentMethod
import app.ticketing.model.PaymentMethodInfo
import kotlinx.coroutines.CompletableDeferred
import opus.nfc.PurchaseLastPaymentInfo
import org.json.JSONObject
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.PaymentMethodInfoResponse
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.PurchaseLastPaymentResponse
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcUnknownException

/** Parses the results of the asynchronous card calls selected by [requestType] and completes the associated [deferred]. */
class OpusResponseHandler constructor(
    private val deferred: CompletableDeferred<Result2<*>>,
    private val owner: NfcCardErrorHandler,
    private val requestType: Int
) : RequestCallback {
    /**
     * Expected codes per request type: 0→991, 3→996, 2→998, 1→993, and any other type→973. For
     * example, requestType 0 receiving 973 yields null and the deferred is left untouched.
     */
    override fun onResult(code: Int, body: JSONObject?, errorBody: JSONObject?) {
        val result: Result2<*>? = when (requestType) {
            // getPaymentMethodInfo
            0 -> {
                when (code) {
                    991 -> {
                        // A body with no errorBody is the success path. An errorBody always takes
                        // the failure branch, even when a body is also present.
                        if (body != null && errorBody == null) {
                            try {
                                val paymentInfo = Json().parse(PaymentMethodInfoResponse::class.java, body.toString()) as PaymentMethodInfoResponse
                                val paymentMethod: PaymentMethodInfo = when {
                                    // Both the PAN and the expiration date are needed to report a
                                    // card. The first six characters and everything from index 12
                                    // onward are kept, so a 16-character PAN gives a 6-character
                                    // start and a 4-character end.
                                    paymentInfo.pan != null && paymentInfo.expirationDate != null -> CreditCardInfo(
                                        numberStart = paymentInfo.pan!!.substring(0, 6),
                                        numberEnd = paymentInfo.pan!!.substring(12),
                                        type = paymentInfo.getCreditCardType(),
                                        expiration = paymentInfo.expirationDate!!
                                    )
                                    else -> NoPaymentMethod
                                }
                                SuccessResult(paymentMethod)
                            } catch (e: Exception) {
                                // Any parse failure, including a substring error from a PAN
                                // shorter than 12 characters, becomes an NfcUnknownException
                                // without the caught exception.
                                ErrorResult(NfcUnknownException(null))
                            }
                        } else if (errorBody != null) {
                            owner.reportError(
                                errorBody,
                                "getPaymentMethodInfo",
                                ChronoLogEvent.OPUS_PURCHASE_PAY_INFO
                            )
                        } else {
                            // Unlike the other request types, an empty 991 response counts as
                            // success with no payment method rather than leaving the deferred
                            // pending.
                            SuccessResult(NoPaymentMethod)
                        }
                    }
                    else -> null
                }
            }

            // deletePaymentMethod
            3 -> {
                when (code) {
                    996 -> {
                        // The body is never read for a deletion. Only the presence of errorBody
                        // decides between failure and a Unit success.
                        if (errorBody != null) {
                            owner.reportError(
                                errorBody,
                                "deletePaymentMethod",
                                ChronoLogEvent.OPUS_REMOVE_PAY_INFO
                            )
                        } else {
                            SuccessResult(Unit)
                        }
                    }
                    else -> null
                }
            }

            // getPurchaseLastPayment
            2 -> {
                when (code) {
                    998 -> {
                        // When neither body nor errorBody is present, this branch yields null and
                        // the deferred stays pending.
                        if (body != null && errorBody == null) {
                            try {
                                // Inside with, cartId, pspData and purchaseInfo come from the
                                // parsed response. A null pspData gives a null
                                // purchasePaymentData.
                                with(Json().parse(PurchaseLastPaymentResponse::class.java, body.toString()) as PurchaseLastPaymentResponse) {
                                    SuccessResult(
                                        PurchaseLastPaymentInfo(
                                            cartId = cartId,
                                            purchasePaymentData = pspData?.run { toPaymentResult() },
                                            purchaseInfo = purchaseInfo
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                // Here the failure carries the caught exception itself, unlike the
                                // payment-method parser, which substitutes NfcUnknownException.
                                ErrorResult(e)
                            }
                        } else if (errorBody != null) {
                            owner.reportError(
                                errorBody,
                                "getPurchaseLastPayment",
                                ChronoLogEvent.OPUS_PURCHASE_LAST_PAYMENT
                            )
                        } else null
                    }
                    else -> null
                }
            }

            // getPurchaseOperation
            1 -> {
                when (code) {
                    993 -> {
                        if (body != null && errorBody == null) {
                            // The raw body is converted directly, with no JSON model parse step.
                            SuccessResult(body.toPendingLoadingOperation())
                        } else if (errorBody != null) {
                            owner.reportError(
                                errorBody,
                                "getPurchaseOperation",
                                ChronoLogEvent.OPUS_PURCHASE_OPERATION
                            )
                        } else null
                    }
                    else -> null
                }
            }

            // getCardContent
            else -> {
                when (code) {
                    973 -> {
                        if (body != null && errorBody == null) {
                            // The card content result wraps the raw JSONObject unchanged.
                            SuccessResult(NfcCardContent(body))
                        } else if (errorBody != null) {
                            owner.reportError(
                                errorBody,
                                "getCardContent",
                                ChronoLogEvent.OPUS_GET_CARD_CONTENT
                            )
                        } else null
                    }
                    else -> null
                }
            }
        }
        // CompletableDeferred.complete only takes effect the first time, so a later callback
        // cannot replace a result already delivered.
        result?.let { deferred.complete(it) }
    }
}
