/*
 * Holds the injected PaymentApi that the payment loaders call, and turns their exceptions into
 * Failure results.
 */
package app.fare

import ns.PaymentApi
import chrono.artm.quebec.chronoutils.common.error.ChronoApiException
import javax.inject.Inject
import quebec.artm.chrono.ticketing.data.api.PaymentErrorCode
import quebec.artm.chrono.ticketing.data.api.PaymentException
import app.result.Failure as ErrorResult

class PaymentRepository @Inject constructor(val paymentApi: PaymentApi) {

    // Error codes R6001x to R6005x (x from 0 to 5) are reported as a declined payment
    fun mapPaymentError(e: java.lang.Exception): ErrorResult {
        // A null apiError or errorCode becomes an empty string, which never matches. For example,
        // R60035 matches, while R60036 and R6003 do not.
        if (e is ChronoApiException && e.apiError?.errorCode.orEmpty().matches(Regex("^R600[1-5][0-5]$"))) {
            return ErrorResult(
                PaymentException(
                    PaymentErrorCode.PAYMENT_DECLINE,
                    e.apiError?.messageLegacy.orEmpty(),
                    e.apiError?.errorCode
                )
            )
        }
        return ErrorResult(e)
    }
}
