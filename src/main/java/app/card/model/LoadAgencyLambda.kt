package app.card.model

import im.h0_2

class LoadAgencyLambda(private val viewModel: ChooseTransitFareViewModel) : suspend (h0_2) -> Any? {
    override suspend fun invoke(scop: h0_2): Any? {
        // Returns the basket items, not agency data. Callers cast the result to Result2 holding
        // ShoppingBasketItem.
        return viewModel.shoppingItemsUseCase.getItems()
    }
}
