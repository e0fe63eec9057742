/*
 * Coroutine body that reloads payment method info on the given PaymentChoiceViewModel.
 */
package app.flow3

import kotlinx.coroutines.CoroutineScope

class ViewModelRefreshSuspendLambda(val viewModel: PaymentChoiceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) { loadPaymentMethodInfo() }
    }

}
