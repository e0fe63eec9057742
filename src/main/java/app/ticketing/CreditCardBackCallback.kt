/*
 * Single-argument function object for the credit-card web view fragment. The kind number chooses
 * between reacting to a posted transaction state and handling a back press, and both paths key on
 * IsSuccess.
 */
package app.ticketing

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker as AnalyticsTrackerApp
import app.config2.IsSuccess
import app.navigation.PopBackStackTask
import quebec.artm.chrono.ticketing.ui.opus.creditcardwebview.CreditCardWebViewFragment

// kind 0 observes the transaction state, the other kinds handle the back press
class CreditCardBackCallback(
    val fragment: CreditCardWebViewFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // In the back-press kinds p1 is ignored, and only the view model's stored transaction
        // state is checked.
        when (kind) {
            // Any state other than IsSuccess is ignored; on success the top bar is updated with
            // its progress bar hidden.
            0 -> if (p1 is IsSuccess) {
                fragment.viewModel.updateTopAppBar(false, false, hideProgressBar = true)
            }
            else -> {
                // Going back is ignored once the payment succeeded
                if (fragment.viewModel.transactionStateData.value !is IsSuccess) {
                    fragment.proceed(PopBackStackTask())
                    val analyticsTracker = fragment.analytics as AnalyticsTracker
                    (analyticsTracker.tracker as AnalyticsTrackerApp).logEvent(AnalyticsEvent.OPUS_READER_CARD_PAYMENT_FORM_BACK)
                }
            }
        }
    }
}
