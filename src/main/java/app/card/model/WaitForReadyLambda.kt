/*
 * Empties the shopping basket; the screen callback launches this before running its dismiss
 * action.
 */
package app.card.model

import kotlinx.coroutines.CoroutineScope

class WaitForReadyLambda(private val viewModel: ChooseTransitFareViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clearShoppingBasketUseCase.clearBasket()
    }
}
