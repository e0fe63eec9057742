/*
 * Calls the cancel-order use case's loadBasket, the same single call PaymentLoadLambda makes.
 */
package app.flow3

import kotlinx.coroutines.CoroutineScope

class PaymentRefreshLambda(
    private val viewModel: PaymentChoiceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.cancelOrderUseCase.loadBasket()
    }
}
