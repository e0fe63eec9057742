/*
 * Wraps a product-list view-model command as a no-argument callback chosen by kind. Kind 0 starts
 * the order-cancelling coroutine and then emits a navigation event. Any other kind logs an
 * analytics event and then starts the add-to-basket coroutine.
 */
package app.ui.pages

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.navigation.GoBackToReadCardFromOrderTask
import products.list.AddSelectedProductToBasketLambda
import products.list.CancelOrderLambda
import products.list.ProductListViewModel

class CardViewActionRunner(
    private val viewModel: ProductListViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.startCoroutine(CancelOrderLambda(viewModel))
                viewModel.navigationEvent.value = GoBackToReadCardFromOrderTask(0)
            }

            else -> {
                (viewModel.analytics as AnalyticsTracker).logEvent(AnalyticsEvent.OPUS_READER_CARD_FILTER_NEXT_LINK)
                viewModel.startCoroutine(AddSelectedProductToBasketLambda(viewModel))
            }
        }
    }
}
