/*
 * Each time it is invoked, logs the reload-help event and then starts a coroutine on the view
 * model that runs SendOpusHelpUrlLambda for it.
 */
package app.ui.payment

import app.analytics.AnalyticsEvent
import app.card.ui.AppUtils
import app.constants.LoadCardInstructionViewModel
import app.constants.SendOpusHelpUrlLambda

internal class ScreenLambda(
    private val viewModel: LoadCardInstructionViewModel
) : Function0<Unit> {
                override fun invoke() {

                    viewModel.analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_RELOAD_HELP)

                    AppUtils.startCoroutine(viewModel, null, null, SendOpusHelpUrlLambda(viewModel, null), 3)

                }
            }
