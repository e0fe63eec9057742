/*
 * Starts payment with the view model's current card-replacement and payment-method-request flags
 * and no Google Pay data.
 */
package app.flow3

import app.ui.components.LoadingState
import kotlinx.coroutines.CoroutineScope

class PaymentProcessLambda(
    private val viewModel: PaymentChoiceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The button shows a non-clickable loading animation before pay starts.
        viewModel.buttonStateData.setValue(LoadingState(isAnimating = true, isClickable = false))
        viewModel.pay(viewModel.isReplacingCard, viewModel.isPaymentMethodRequested, googlePayData = null)
    }
}
