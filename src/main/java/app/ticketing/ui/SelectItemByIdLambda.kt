/*
 * Looks up the first basket item whose productId equals the given id. It then launches a
 * BasketCollector through PaymentComposables.startCoroutine when action is 0, or a
 * ShowBasketLambda otherwise.
 */
package app.ticketing.ui

import app.payment.ui.PaymentComposables
import cart.BasketItem
import opus.basket.BasketCollector
import opus.basket.BasketViewModel
import opus.basket.ShowBasketLambda

class SelectItemByIdLambda(val viewModel: BasketViewModel, val action: Int) : Function1<Long, Unit?> {

    override fun invoke(id: Long) {
        val item: BasketItem? = this.viewModel.items?.firstOrNull { it.productId == id }
        // If no item matches, or the items list is null, the call does nothing.
        if (item != null)
            when {
                this.action == 0 -> PaymentComposables.startCoroutine(this.viewModel, null, null, BasketCollector(this.viewModel, item, null), 3)
                else -> PaymentComposables.startCoroutine(this.viewModel, null, null, ShowBasketLambda(this.viewModel, item, null), 3)
            }
    }
}
