/*
 * Takes the first politics URL emitted, logs the politics-link analytics event, then posts a task
 * opening that URL in an external browser.
 */
package app.flow3

import app.analytics.AnalyticsEvent
import app.navigation.OpenExternalBrowserTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class PoliticsLinkLambda(
    private val viewModel: PaymentChoiceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // firstOrNull stops collecting after one value, and an empty flow or a null value skips
        // both logging and navigation.
        viewModel.opusPoliticsUrlUsaUseCase.fetchUrl().firstOrNull()?.let {
            viewModel.analytics.logEvent(
                AnalyticsEvent.OPUS_READER_CARD_ORDER_POLITICS_LINK
            )
            viewModel.navigationEvents.setValue(
                OpenExternalBrowserTask(url = it)
            )
        }
    }
}
