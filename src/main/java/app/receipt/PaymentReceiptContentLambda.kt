/*
 * Handles button presses on the receipt dialogs by logging an analytics event and posting a
 * navigation task. It also draws the payment receipt screen in one of three wrappings chosen by
 * `$isMock`. Both paths read everything from the held fragment: its viewModel for tracking and
 * navigation, and its isSuccess and isGooglePay flags for the bottom sheet.
 */
package app.receipt

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsEvent
import app.navigation.FinishNavTask
import app.navigation.GoBackToReadCardFromOrderTask
import app.payment.ui.PaymentComposables
import app.theme.AppTheme
import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.opus.paymentreceipt.PaymentReceiptFragment

private class PaymentReceiptContentLambda(
    val `$isMock`: Int,
    private val fragment: PaymentReceiptFragment,
) : Function2<DialogActionItem, DialogId, Unit> {
    /**
     * Only a CONFIRM press does anything. Any other item, or a dialog whose ordinal is neither 6
     * nor 7, is ignored. Both handled dialogs log the same cancel event, so only the navigation
     * task shows which dialog was confirmed. Reordering DialogId entries changes which branch
     * runs.
     */
    override operator fun invoke(componentIndex: DialogActionItem, layoutInfo: DialogId) {
        // Dialogs are matched by their position in DialogId
        when (layoutInfo.ordinal) {
            6 ->
                if (componentIndex == DialogActionItem.CONFIRM) {
                    val viewModel = fragment.viewModel
                    viewModel.analytics.trackEvent(AnalyticsEvent.OPUS_READER_CARD_PAYMENT_FAILURE_CANCEL)
                    // The event is tracked before the navigation value is set, so it is logged
                    // even if observers react to the navigation at once.
                    viewModel.navigationEvent.value = FinishNavTask(0)
                }

            7 ->
                if (componentIndex == DialogActionItem.CONFIRM) {
                    val viewModel = fragment.viewModel
                    viewModel.analytics.trackEvent(AnalyticsEvent.OPUS_READER_CARD_PAYMENT_FAILURE_CANCEL)
                    viewModel.navigationEvent.value = GoBackToReadCardFromOrderTask(0)
                }
        }
    }

    @Composable
    fun renderContent() {
        // With 1 the receipt is shown bare. With 2 it is wrapped in the bottom sheet. Any other
        // value also wraps that sheet in AppTheme.
        when (`$isMock`) {
            1 ->
                PaymentComposables.showPaymentReceipt(
                    viewModel = fragment.viewModel,
                )

            2 ->
                PaymentComposables.OpusBottomSheet(
                    fragment.viewModel,
                    fragment.isSuccess,
                    fragment.isGooglePay,
                    content = {
                        PaymentComposables.showPaymentReceipt(
                            viewModel = fragment.viewModel,
                        )
                    },
                )

            else ->
                AppTheme(
                    content = {
                        PaymentComposables.OpusBottomSheet(
                            fragment.viewModel,
                            fragment.isSuccess,
                            fragment.isGooglePay,
                            content = {
                                PaymentComposables.showPaymentReceipt(
                                    viewModel = fragment.viewModel,
                                )
                            },
                        )
                    },
                )
        }
    }
}
