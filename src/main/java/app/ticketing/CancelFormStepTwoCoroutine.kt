/*
 * Suspend block launched after confirming a cancel; it reloads the basket through the cancel-order
 * use case.
 */
package app.ticketing

import kotlinx.coroutines.CoroutineScope

class CancelFormStepTwoCoroutine(
    val viewModel: CreditCardWebViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.cancelOrderUseCase.loadBasket()
    }

}
