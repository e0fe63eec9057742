/*
 * Delegates to the view model's Google Pay readiness check and does nothing else.
 */
package app.flow3

import kotlinx.coroutines.CoroutineScope

class PaymentSubmitLambda(
    private val viewModel: PaymentChoiceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.checkGooglePayReady()
    }
}
