/*
 * Function object bound to the credit-card web view fragment, where the action number picks the
 * behavior. invoke either builds the view model through TaggedHolder with the fragment's factory
 * or hands off to onBack. onBack returns whether the back press is done: one branch defers to a
 * warning dialog, and the other logs the payment-form back event.
 */
package app.ticketing

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker as AnalyticsTrackerApp
import app.continuation.TaggedHolder
import app.resources.DrawableIds
import app.resources.StringResources2
import dialog.CustomDialogDataModel
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType
import quebec.artm.chrono.ticketing.ui.opus.creditcardwebview.CreditCardWebViewFragment

// action 0 creates the view model, 1 asks to confirm leaving the order, others log the back event
class CreditCardBackAction(
    val fragment: CreditCardWebViewFragment,
    private val action: Int
) : () -> Any {
    /**
     * Action 0 returns the view model object, and every other action returns onBack's Boolean, so
     * callers must cast the Any result.
     */
    override fun invoke(): Any {
        return when (action) {
            0 -> TaggedHolder(fragment, fragment.viewModelFactory).get(CreditCardWebViewModel::class.java)
            else -> onBack()
        }
    }

    /**
     * If onBack is called directly with action 0, it falls into the else branch and logs the back
     * event.
     */
    fun onBack(): Boolean {
        return when (action) {
            1 -> {
                val viewModel = fragment.viewModel
                viewModel.showDialog(
                    CustomDialogDataModel(
                        icon = DrawableIds.ic_warning,
                        title = viewModel.getString(StringResources2.opus_order_confirm_go_back_dialog_title),
                        positiveButtonText = viewModel.getString(StringResources2.generic_yes),
                        negativeButtonText = viewModel.getString(StringResources2.generic_no),
                        dialogId = DialogId.OPUS_CLOSE_ORDER,
                        dialogType = DialogType.WARNING_DARK_ICON
                    )
                )
                // Returning false leaves the back press to the confirmation dialog instead of
                // completing it here.
                false
            }
            else -> {
                // Both casts throw ClassCastException if the fragment's analytics or its tracker
                // is some other type.
                val analyticsTracker = fragment.analytics as AnalyticsTracker
                (analyticsTracker.tracker as AnalyticsTrackerApp).logEvent(AnalyticsEvent.OPUS_READER_CARD_PAYMENT_FORM_BACK)
                true
            }
        }
    }
}
