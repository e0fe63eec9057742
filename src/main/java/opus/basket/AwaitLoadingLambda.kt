/*
 * Suspending block that refreshes the basket through the view model's refresh basket use case.
 */
package opus.basket

import kotlinx.coroutines.CoroutineScope

class AwaitLoadingLambda(
    private val viewModel: BasketViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshBasketUseCase.refresh()
    }
}
