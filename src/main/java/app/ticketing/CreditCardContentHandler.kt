/*
 * Two-argument function object for the credit-card web view fragment. Kind 0 reads its arguments
 * as a dialog action and a dialog id, and every other kind reads them as a Composer and change
 * flags for drawing. Drawing is nested: the default kind wraps its content in AppTheme, whose
 * content lambda is a kind 2 handler that draws the OPUS bottom sheet, whose content lambda in
 * turn is a kind 1 handler that draws the card web view. Confirming either cancel dialog logs the
 * cancel event, launches a basket reload and sets a navigation task.
 */
package app.ticketing

import androidx.compose.runtime.Composer
import a1.ComposerImpl
import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker as AnalyticsTrackerApp
import app.card.ui.AppUtils
import app.navigation.FinishNavTask
import app.navigation.GoBackToReadCardFromOrderTask
import app.payment.ui.PaymentComposables
import app.theme.AppTheme
import i1.ComposableLambdas
import kotlinx.coroutines.launch
import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.opus.creditcardwebview.CreditCardWebViewFragment

// kind 0 handles dialog actions, the other kinds render the screen content
class CreditCardContentHandler(
    val fragment: CreditCardWebViewFragment,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Wrong argument types throw ClassCastException; p2 may be any Number and is truncated
            // to Int.
            0 -> onDialogAction(p1 as DialogActionItem, p2 as DialogId)
            else -> content(p1 as Composer, (p2 as Number).toInt())
        }
    }

    private fun onDialogAction(item: DialogActionItem, id: DialogId) {
        // Dialogs are matched by their enum position, so reordering DialogId changes which branch
        // runs; any other id, or any item other than CONFIRM, does nothing.
        when (id.ordinal) {
            6 -> if (item == DialogActionItem.CONFIRM) {
                val viewModel = fragment.viewModel
                val analyticsTracker = viewModel.analyticService as AnalyticsTracker
                (analyticsTracker.tracker as AnalyticsTrackerApp).logEvent(AnalyticsEvent.OPUS_READER_CARD_PAYMENT_FORM_CANCEL)
                viewModel.launch(block = CancelFormStepOneCoroutine(viewModel))
                viewModel.navigationTasks.value = GoBackToReadCardFromOrderTask()
            }
            // Same as the branch above, except that it launches the step-two coroutine and sets
            // FinishNavTask instead of going back to card reading.
            7 -> if (item == DialogActionItem.CONFIRM) {
                val viewModel = fragment.viewModel
                val analyticsTracker = viewModel.analyticService as AnalyticsTracker
                (analyticsTracker.tracker as AnalyticsTrackerApp).logEvent(AnalyticsEvent.OPUS_READER_CARD_PAYMENT_FORM_CANCEL)
                viewModel.launch(block = CancelFormStepTwoCoroutine(viewModel))
                viewModel.navigationTasks.value = FinishNavTask()
            }
        }
    }

    /**
     * With kind 0 this method falls into the AppTheme branch, because only 1 and 2 are matched
     * explicitly.
     */
    fun content(composer: Composer, changed: Int) {
        // Nothing changed: skip this group
        if ((changed and 0xb) == 2) {
            // The cast is reached only when the flags allow skipping, and it throws for any
            // Composer that is not ComposerImpl.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        when (kind) {
            1 -> AppUtils.CreditCardWebView(
                fragment.viewModel,
                fragment.webViewClient,
                fragment.webChromeClient,
                composer,
                520
            )
            2 -> PaymentComposables.OpusBottomSheet(
                fragment.viewModel,
                fragment.messageManagerViewModel,
                fragment.onCloseClicked,
                ComposableLambdas.composableLambda(composer, 1488770168, CreditCardContentHandler(fragment, 1)),
                composer,
                3080,
                0
            )
            else -> AppTheme(
                false,
                ComposableLambdas.composableLambda(composer, 604214369, CreditCardContentHandler(fragment, 2)),
                composer,
                48,
                1
            )
        }
    }
}
