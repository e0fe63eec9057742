/*
 * Logs the back event from the card payment form, then hands the view model's navigation tasks a
 * task that returns to the load-card screen.
 */
package app.ui.payment

import app.analytics.AnalyticsEvent
import app.constants.LoadCardInstructionViewModel
import app.navigation.GoToLoadCardFromLoadCardInstructionTask

internal class CardActionLambda(
    private val viewModel: LoadCardInstructionViewModel
) : () -> Unit {
        override fun invoke() {

            viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_PAYMENT_FORM_BACK)

            viewModel.navigationTasks.k(GoToLoadCardFromLoadCardInstructionTask())

        }
    }
