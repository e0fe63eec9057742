package app.card.model

import im.h0_2

class WaitForReadyLambda(private val viewModel: ChooseTransitFareViewModel) : suspend (h0_2) -> Unit {

    override suspend fun invoke(scope: h0_2) {
        // This clears the whole basket. The callback launches it just before running the dismiss
        // action.
        viewModel.clearShoppingBasketUseCase.clearBasket()
    }
}
