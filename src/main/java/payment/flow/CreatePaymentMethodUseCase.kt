/*
 * Creates a payment method through the Stripe SDK from the card, email and owner name, and turns
 * its callback into a suspend call: a deferred is created, handed to PaymentMethodCallback, then
 * awaited until the callback resolves or fails it.
 */
package payment.flow

import android.app.Application
import app.deeplink.SuspendUseCase
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import async.DeferredResult
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import app.compose.ComposeUtils
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject

class CreatePaymentMethodUseCase @Inject constructor(
    private val application: Application
) : SuspendUseCase<CardPaymentParams, Result2<String>>() {

    override suspend fun doExecute(params: CardPaymentParams): Result2<String> {
        // A new client is built on each call, keyed by the publishable key carried in the params.
        val stripe = Stripe(
            context = application,
            publishableKey = params.providerKey
        )
        val continuation: DeferredResult<String> = ComposeUtils.createDeferred()
        val paymentMethodParams = PaymentMethodCreateParams.create(
            params.cardParams,
            PaymentMethod.BillingDetails.Builder()
                .setEmail(params.email)
                .setName(params.ownerName)
                .build()
        )
        // A fresh random idempotency key on each call means Stripe treats two executions as
        // separate requests.
        stripe.createPaymentMethod(
            paymentMethodParams,
            idempotencyKey = UUID.randomUUID().toString(),
            callback = PaymentMethodCallback(
                continuation
            )
        )
        // Suspends until the Stripe callback delivers the payment method id.
        return try {
            SuccessResult(continuation.awaitValue())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting an ordinary
            // failure.
            throw e
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
