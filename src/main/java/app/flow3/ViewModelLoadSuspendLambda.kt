/*
 * Coroutine body that loads the order summary on the given PaymentChoiceViewModel.
 */
package app.flow3

import kotlinx.coroutines.CoroutineScope

class ViewModelLoadSuspendLambda(val viewModel: PaymentChoiceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) { loadOrderSummary() }
    }

}
