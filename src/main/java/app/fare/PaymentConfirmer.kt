/*
 * Completes the order named by the confirmation's orderId and reports success as true, because the
 * response body is never read.
 */
package app.fare

import payment.flow.ConfirmPaymentRequest as PaymentConfirmation
import app.result.Result2
import app.result.Success as SuccessResult
import quebec.artm.chrono.ticketing.data.api.model.transitfare.UserPaymentConfirmationRequest

class PaymentConfirmer(
    private val repository: PaymentRepository,
    val confirmation: PaymentConfirmation
) {

    suspend fun confirm(): Result2<*> {
        return try {
            repository.paymentApi.completeOrder(UserPaymentConfirmationRequest(confirmation.orderId))
                .await()
            SuccessResult(true)
        } catch (e: java.lang.Exception) {
            // Declined-payment codes become PaymentException failures; any other exception passes
            // through unchanged.
            repository.mapPaymentError(e)
        }
    }
}
