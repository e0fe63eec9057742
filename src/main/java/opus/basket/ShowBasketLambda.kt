/*
 * Applies the view model's quantity delta to the given fare through the change-quantity use case,
 * then updates the button states for that delta and refreshes the basket items.
 */
package opus.basket

import kotlinx.coroutines.CoroutineScope
import app.ticketing.model.PurchasableOpusFare
import app.ticketing.basket.FareDeltaParams

class ShowBasketLambda(
    private val viewModel: BasketViewModel,
    private val params: PurchasableOpusFare
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.changeBasketItemQuantityUseCase.doExecute(
            FareDeltaParams(params, viewModel.quantityDelta)
        )
        viewModel.updateButtonStates(viewModel.quantityDelta)
        viewModel.updateBasketItems()
    }
}
