/*
 * Applies a checkbox toggle on the payment choice screen by kind: 0 records terms consent and
 * clears any error on that checkbox, and any other kind logs an event and records the save-card
 * choice.
 */
package payment2

import app.analytics.AnalyticsEvent
import app.flow3.PaymentChoiceViewModel
import app.ui.components.CheckboxState

class ConsentToggleLambda(
    private val viewModel: PaymentChoiceViewModel,
    private val kind: Int
) : Function1<Boolean, Unit> {

    override fun invoke(isChecked: Boolean) {
        when (kind) {
            0 -> {
                // OrderActionLambda refuses both payment actions until this flag is true.
                viewModel.isOrderSummaryRequested = isChecked
                viewModel.checkboxStateData.value = CheckboxState(
                    errorMessage = "",
                    isChecked = isChecked,
                    isError = false
                )
            }
            else -> {
                viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_ORDER_SAVE_CARD)
                // OrderActionLambda kind 4 rebuilds the save-card checkbox from this flag.
                viewModel.isPaymentMethodRequested = isChecked
                val current = viewModel.paymentMethodData.value
                viewModel.paymentMethodData.value = current?.copy(
                    saveCreditCardCheckboxState = CheckboxState(isChecked)
                )
            }
        }
    }
}
