/*
 * Reloads the basket through the cancel-order use case when invoked in a coroutine scope.
 */
package app.flow3

import kotlinx.coroutines.CoroutineScope

class PaymentLoadLambda(
    private val viewModel: PaymentChoiceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.cancelOrderUseCase.loadBasket()
    }
}
