package app.payment4

import kotlinx.coroutines.CoroutineScope

/**
 * The step PaymentStateObserver launches once the payment method is known: the basket's order paid
 * with [paymentMethodId] (see payOrder).
 */
class PayOrderJob(
    private val viewModel: PaymentViewModel,
    private val paymentMethodId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.payOrder(paymentMethodId)
}
