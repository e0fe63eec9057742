/*
 * Suspend block that, when launched, reloads the basket through the view model's cancel-order use
 * case.
 */
package app.ticketing

import kotlinx.coroutines.CoroutineScope

class CancelFormStepOneCoroutine(
    val viewModel: CreditCardWebViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.cancelOrderUseCase.loadBasket()
    }

}
