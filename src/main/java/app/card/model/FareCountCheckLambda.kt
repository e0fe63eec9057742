/*
 * Sets hasSeenTerms to true when the shopping basket holds at least one item, and to false when it
 * is empty.
 */
package app.card.model

import kotlinx.coroutines.CoroutineScope

class FareCountCheckLambda(private val viewModel: ChooseTransitFareViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.hasSeenTerms.setValue(viewModel.numberShoppingBasketItemUseCase.getItemCount() > 0)
    }

}
