/*
 * Passes one fare with the view model's quantity (always 1) to the quantity use case, then
 * recomputes the quantity buttons and redisplays the basket.
 */
package opus.basket

import app.ticketing.basket.FareDeltaParams
import app.ticketing.model.PurchasableOpusFare

class BasketCollector(private val viewModel: BasketViewModel, private val item: PurchasableOpusFare) {
    suspend fun collect() {
        viewModel.changeBasketItemQuantityUseCase.doExecute(
            FareDeltaParams(
                item,
                viewModel.quantity
            )
        )
        viewModel.updateButtonStates(viewModel.quantity)
        viewModel.updateBasketItems()
    }
}
