/*
 * Confirms a payment by id through PaymentConfirmer on the IO dispatcher and returns a unit
 * result; sendConfirmation just forwards to doExecute.
 */
package payment.flow

import app.deeplink.SuspendUseCase
import app.fare.PaymentConfirmer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.flow.ConfirmPaymentRequest
import app.repository2.PaymentMethodRepository
import app.result.Result2
import javax.inject.Inject

class UpdatePaymentMethodUseCase @Inject constructor(
    private val paymentRepository: PaymentMethodRepository
) : SuspendUseCase<ConfirmPaymentRequest, Result2<Unit>>() {

    override suspend fun doExecute(params: ConfirmPaymentRequest): Result2<Unit> {
        // A new request is built from the id alone, so no other field of the incoming request is
        // passed on.
        val request = ConfirmPaymentRequest(params.id)
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO) {
            // The untyped confirmation result is cast to a unit result.
            PaymentConfirmer(paymentRepository.paymentNetworkDataSource, request).confirm() as Result2<Unit>
        }
    }

    /** The same confirmation, under the name the payment screen calls it by. */
    suspend fun sendConfirmation(params: ConfirmPaymentRequest): Result2<Unit> = doExecute(params)
}
