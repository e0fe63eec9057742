/*
 * Runs one payment choice screen action, chosen by kind, against the shared view model. Kinds 1
 * and 2 start coroutines for the policy and conditions links and return true, and every other kind
 * returns Unit after showing a dialog, switching cards or starting a payment. Both payment paths
 * depend on isOrderSummaryRequested, which ConsentToggleLambda sets from the terms checkbox. The
 * card switches depend on isPaymentMethodRequested, which that class's save-card toggle sets.
 */
package payment2

import app.analytics.AnalyticsEvent
import app.flow3.ConditionsLinkLambda
import app.flow3.PaymentChoiceViewModel
import app.flow3.PaymentProcessLambda
import app.flow3.PaymentResultLambda
import app.flow3.PoliticsLinkLambda
import kotlinx.coroutines.launch
import app.resources.DrawableIds
import app.resources.StringResources2
import app.ui.components.CheckboxState
import dialog.CustomDialogDataModel
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType

class OrderActionLambda(
    private val viewModel: PaymentChoiceViewModel,
    private val kind: Int
) : Function0<Any> {

    /**
     * Returns Any because kinds 1 and 2 yield a Boolean while handleAction yields Unit.
     */
    override fun invoke(): Any {
        return when (kind) {
            1, 2 -> launchOrderJob()
            else -> handleAction()
        }
    }

    private fun launchOrderJob(): Boolean {
        when (kind) {
            1 -> viewModel.launch(block = PoliticsLinkLambda(viewModel))
            else -> viewModel.launch(block = ConditionsLinkLambda(viewModel))
        }
        // The true result is constant and does not report whether the launched job succeeds.
        return true
    }

    private fun handleAction() {
        when (kind) {
            0 -> {
                val dialog = CustomDialogDataModel(
                    image = DrawableIds.ic_warning,
                    title = viewModel.getString2(StringResources2.opus_order_confirm_go_back_dialog_title),
                    primaryAction = viewModel.getString2(StringResources2.generic_yes),
                    secondaryAction = viewModel.getString2(StringResources2.generic_no),
                    id = DialogId.OPUS_CANCEL_ORDER,
                    type = DialogType.WARNING_DARK_ICON,
                )
                // Only shows the dialog; the answer is not handled here and is told apart by its
                // DialogId.
                viewModel.showCustomDialog(dialog)
            }
            3 -> {
                viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_ORDER_SAVED_CARD)
                // Switching to the saved card clears the save-card request, unchecks its box and
                // re-enables Google Pay; kind 4 reverses these settings.
                viewModel.isReplacingCard = true
                viewModel.isPaymentMethodRequested = false
                val current = viewModel.paymentMethodData.value
                // current?.copy yields null when no payment method data is set, so the value then
                // stays null.
                viewModel.paymentMethodData.value = current?.copy(
                    isGooglePayAvailable = true,
                    saveCreditCardCheckboxState = CheckboxState(isChecked = false),
                )
            }
            4 -> {
                viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_ORDER_NEW_CARD)
                viewModel.isReplacingCard = false
                // Restores the save-card box from the last toggle; after a kind 3 switch this is
                // false until the user checks it again.
                val isSaveCardChecked = viewModel.isPaymentMethodRequested

                val current = viewModel.paymentMethodData.value
                viewModel.paymentMethodData.value = current?.copy(
                    isGooglePayAvailable = false,
                    saveCreditCardCheckboxState = CheckboxState(isChecked = isSaveCardChecked)
                )
            }
            5 -> {
                val dialog = CustomDialogDataModel(
                    image = DrawableIds.ic_error_dialog,
                    title = viewModel.getString2(StringResources2.payment_choice_confirm_delete_dialog_title),
                    primaryAction = viewModel.getString2(StringResources2.payment_choice_confirm_delete_confirm),
                    secondaryAction = viewModel.getString2(StringResources2.generic_cancel),
                    id = DialogId.OPUS_DELETE_CARD,
                    type = DialogType.ERROR,
                )
                viewModel.showCustomDialog(dialog)
            }
            6 -> {
                // Without accepted terms, the checkbox is forced unchecked and shows an error
                // message instead of starting a payment.
                if (!viewModel.isOrderSummaryRequested) {
                    viewModel.checkboxStateData.value = CheckboxState(
                        errorMessage = viewModel.getString2(StringResources2.payment_choice_accept_terms_error),
                        isChecked = false,
                        isError = true
                    )
                } else {
                    viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_ORDER_CARD_PAYMENT)
                    viewModel.launch(block = PaymentProcessLambda(viewModel))
                }
            }
            else -> {
                // Same terms gate as kind 6, but any kind not matched above lands here and starts
                // the Google Pay path.
                if (!viewModel.isOrderSummaryRequested) {
                    viewModel.checkboxStateData.value = CheckboxState(
                        errorMessage = viewModel.getString2(StringResources2.payment_choice_accept_terms_error),
                        isChecked = false,
                        isError = true
                    )
                } else {
                    viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_ORDER_GOOGLE_PAYMENT)
                    viewModel.launch(block = PaymentResultLambda(viewModel))
                }
            }
        }
    }
}
