/*
 * Handles the basket screen's dialog buttons and builds its Compose content. The action handler
 * acts only on CONFIRM from the close-order or went-wrong dialogs. In both cases it logs the
 * cancel analytics event, launches a coroutine on the view model that reloads the basket through
 * the cancel-order use case, and then pushes a navigation task. OpusBasketContent wraps the basket
 * screen in the app theme and passes it the fragment's back-press and dialog-action handlers.
 */
package opus.basket

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsEvent
import app.navigation.FinishNavTask
import app.navigation.GoBackToReadCardFromOrderTask
import app.theme.AppTheme
import app.ui.BasketScreen
import kotlinx.coroutines.launch as startCoroutine
import opus.ui.OpusBasketList
import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.opus.basket.OpusBasketFragment

class BasketActionLambda(
    private val fragment: OpusBasketFragment
) : (DialogActionItem, DialogId) -> Unit {

    override fun invoke(item: DialogActionItem, id: DialogId) {
        val viewModel = fragment.viewModel
        when (id) {
            DialogId.OPUS_CLOSE_ORDER -> {
                if (item == DialogActionItem.CONFIRM) {
                    viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_ORDER_CANCEL)
                    viewModel.startCoroutine {
                        viewModel.cancelOrderUseCase.loadBasket()
                    }
                    // Pushed right after the launch, so navigation does not wait for that
                    // coroutine to finish.
                    viewModel.push(FinishNavTask())
                }
            }
            DialogId.OPUS_ORDER_WENT_WRONG -> {
                if (item == DialogActionItem.CONFIRM) {
                    viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_ORDER_CANCEL)
                    viewModel.startCoroutine {
                        viewModel.cancelOrderUseCase.loadBasket()
                    }
                    viewModel.push(GoBackToReadCardFromOrderTask())
                }
            }
            else -> Unit
        }
    }
}

@Composable
fun OpusBasketContent(fragment: OpusBasketFragment) {
    AppTheme {
        BasketScreen(fragment.viewModel, fragment.onBackPressed, fragment.onDialogAction) {
            OpusBasketList(fragment.viewModel)
        }
    }
}
