/*
 * Returns Any so that both the Boolean from logging and the factory fit one callback type.
 */
package app.displaycard

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsService as EventLogger
import quebec.artm.chrono.ticketing.ui.opus.displayCard.DisplayCardFragment

// kind 0 logs the card content close event, any other kind returns the ticketing view model factory
class DisplayCardLambda(
    val fragment: DisplayCardFragment,
    val kind: Int,
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                // Throws ClassCastException if the analytics or its event logger is of another
                // type; the event is logged with no parameters.
                val tracker = fragment.analytics as AnalyticsTracker
                (tracker.eventLogger as EventLogger).log(
                    AnalyticsEvent.OPUS_READER_CARD_CONTENT_CLOSE,
                    arrayOf<AnalyticParameter>(),
                )
                return true
            }
            else -> return fragment.ticketingViewModelFactory
        }
    }
}
