/*
 * Passes one fare and a quantity to the basket-modifying use case; that use case decides whether
 * the quantity is a total or a change.
 */
package app.card.model

import app.payment2.PurchasableTransitFare
import kotlinx.coroutines.CoroutineScope
import shoppingbasket.usecase.Params as BasketItemParams

class RecordFareSelectionLambda(private val viewModel: ChooseTransitFareViewModel,
    private val fareProduct: PurchasableTransitFare,
    private val quantity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.modifyShoppingBasketUseCase.modify(BasketItemParams(fareProduct, quantity))
    }
}
