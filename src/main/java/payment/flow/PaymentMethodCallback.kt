/*
 * Stripe callback that completes the given deferred: a created payment method resolves it with its
 * id, and an error fails it.
 */
package payment.flow

import async.DeferredResult
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod

internal class PaymentMethodCallback(
    private val continuation: DeferredResult<String>
) : ApiResultCallback<PaymentMethod> {
    override fun onSuccess(result: PaymentMethod) {
        result.id?.let(continuation::resolve)
    }

    override fun onError(e: Exception) {
        continuation.fail(e)
    }
}
