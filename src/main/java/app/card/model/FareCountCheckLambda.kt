package app.card.model

import im.h0_2

class FareCountCheckLambda(private val viewModel: ChooseTransitFareViewModel) : suspend (h0_2) -> Unit {
    override suspend fun invoke(scope: h0_2) {
        // Passes true when the basket holds at least one item. An empty basket gives false.
        viewModel.hasSeenTerms.k(viewModel.numberShoppingBasketItemUseCase.getItemCount() > 0)
    }

}
