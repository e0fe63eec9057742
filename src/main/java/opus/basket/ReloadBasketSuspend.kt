/*
 * Restarts collection of the basket total flow into the view model's state, then loads the basket.
 */
package opus.basket

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class ReloadBasketSuspend(
    private val viewModel: BasketViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the earlier job first leaves only one collector updating the state.
        viewModel.collectJob?.cancel()
        viewModel.collectJob = viewModel.launch {
            viewModel.basketUpdateUseCase.getTotal()
                .collect(viewModel::updateState)
        }
        viewModel.loadBasket()
    }
}
