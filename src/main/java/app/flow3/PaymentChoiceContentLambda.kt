/*
 * Supplies both the payment choice screen's dialog-click handler and its composed UI, chosen by
 * caseIndex. As a two-argument function it takes a DialogActionItem and a DialogId. On CONFIRM it
 * tracks an analytics event and launches the matching view model coroutine, and for closing or
 * failed orders it also navigates away. Content nests instances of itself: the default case wraps
 * case 2 in AppTheme, and case 2 wraps case 1, which draws paymentChoiceScreen, in
 * OpusBottomSheet.
 */
package app.flow3

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsEvent
import app.navigation.FinishNavTask
import app.navigation.GoBackToReadCardFromOrderTask
import app.payment.ui.OpusBottomSheet
import app.payment.ui.paymentChoiceScreen
import kotlinx.coroutines.launch as startCoroutine
import app.theme.AppTheme
import kotlin.jvm.internal.Lambda
import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment

class PaymentChoiceContentLambda(val fragment: PaymentChoiceFragment, val caseIndex: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    // caseIndex 0 handles dialog button clicks; the other indexes render the screen content
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Both arguments are cast unchecked, so the caller must pass the button first and
                // the dialog id second.
                val item = p1 as DialogActionItem
                val id = p2 as DialogId
                when (id) {
                    DialogId.OPUS_DELETE_CARD -> {
                        // Only CONFIRM acts; any other button, or a dialog id not listed here,
                        // does nothing.
                        when (item) {
                            DialogActionItem.CONFIRM -> with(fragment) {
                                with(getViewModel()) {
                                    analyticsTracker.trackGoogleEvent(
                                        AnalyticsEvent.OPUS_READER_CARD_ORDER_DELETE_CARD
                                    )
                                    startCoroutine(block = DeleteCreditCardSuspendLambda(this))
                                }
                            }
                            else -> {
                            }
                        }
                    }

                    DialogId.OPUS_CLOSE_ORDER -> {
                        when (item) {
                            DialogActionItem.CONFIRM -> with(fragment) {
                                with(getViewModel()) {
                                    analyticsTracker.trackGoogleEvent(
                                        AnalyticsEvent.OPUS_READER_CARD_ORDER_CANCEL_PAYMENT
                                    )
                                    // Navigation follows the launch at once and does not wait for
                                    // the cancellation to finish.
                                    startCoroutine(block = CancelPaymentSuspendLambda(this))
                                    navigateTo(GoBackToReadCardFromOrderTask())
                                }
                            }
                            else -> {
                            }
                        }
                    }

                    DialogId.PAYMENT_FAILED -> {
                        when (item) {
                            // A failed payment is tracked with the same cancel-payment event as
                            // closing the order, but the flow is then finished instead of going
                            // back to card reading.
                            DialogActionItem.CONFIRM -> with(fragment) {
                                with(getViewModel()) {
                                    analyticsTracker.trackGoogleEvent(
                                        AnalyticsEvent.OPUS_READER_CARD_ORDER_CANCEL_PAYMENT
                                    )
                                    startCoroutine(block = CancelFailedPaymentSuspendLambda(this))
                                    navigateTo(FinishNavTask())
                                }

                            }
                            else -> {
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        // Unit is returned in every case, including caseIndex values other than 0, for which
        // invoke does nothing.
        return Unit
    }

    @Composable
    fun Content() {
        // An instance built with caseIndex 0, the one used for dialog clicks, takes the else
        // branch here and so renders the whole stack.
        when (caseIndex) {
            1 -> {
                fragment.getViewModel().apply {
                    paymentChoiceScreen(
                        this
                    )
                }
            }

            2 -> {
                with(fragment) {
                    // The bottom sheet gets the fragment's launcherCallback and
                    // rapidAppStoreResult, and a fresh case 1 instance as its body.
                    OpusBottomSheet(
                        viewModel = getViewModel(),
                        launcherCallback = launcherCallback,
                        rapidAppStoreResult = rapidAppStoreResult,
                    ) {
                        PaymentChoiceContentLambda(fragment, 1).Content()
                    }
                }
            }

            else -> {
                AppTheme {
                    PaymentChoiceContentLambda(fragment, 2).Content()
                }
            }
        }
    }

}
