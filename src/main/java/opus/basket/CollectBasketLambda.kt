/*
 * Suspending block that collects the basket total flow and passes each value to the view model's
 * updateState.
 */
package opus.basket

import kotlinx.coroutines.CoroutineScope

class CollectBasketLambda(
    private val viewModel: BasketViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.basketUpdateUseCase.getTotal()
            .collect(viewModel::updateState)
    }
}
