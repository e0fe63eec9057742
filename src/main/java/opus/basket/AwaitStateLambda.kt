/*
 * Suspending block that calls loadBasket on the view model's cancel-order use case, as
 * AwaitSessionLambda does.
 */
package opus.basket

import kotlinx.coroutines.CoroutineScope

class AwaitStateLambda(
    private val viewModel: BasketViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cancelOrderUseCase.loadBasket()
    }
}
