package app.card.model

import app.payment2.PurchasableTransitFare
import im.h0_2
import shoppingbasket.usecase.BasketItemParams

class RecordFareSelectionLambda(private val viewModel: ChooseTransitFareViewModel,
    private val fareProduct: PurchasableTransitFare,
    private val quantity: Int) : suspend (h0_2) -> Unit {
    override suspend fun invoke(scope: h0_2) {
        // Quantity is not checked here. Fare and quantity go to modify exactly as given.
        viewModel.modifyShoppingBasketUseCase.modify(BasketItemParams(fareProduct, quantity))
    }
}
