/*
 * Builds one parameter map for each event and hands that same map, with the event's key as its
 * name, to each logger held in Loggers.
 */
package app.analytics

import app.analytics.AnalyticsService
import app.analytics2.Loggers
import javax.inject.Inject

/**
 * Sends each event to every analytics back end, with its parameters and the values of
 * [AnalyticsField].
 */
class AnalyticsTracker @Inject constructor(
    private val eventLoggers: Loggers,
    private val dataProvider: AnalyticsDataProvider
) : AnalyticsService {

    override fun logEvent(event: AnalyticsEvent, vararg params: AnalyticParameter) {
        // Caller parameters go in first. Where two share a key, the later one wins. The four
        // AnalyticsField entries come last in the sum, so they override any caller value under the
        // same key.
        val parameters = params.associate { it.key.value to it.value } + mapOf(
            AnalyticsField.USER_AGENT.key to dataProvider.userAgent,
            AnalyticsField.EVENT_TYPE.key to event.key,
            AnalyticsField.USER_ID.key to dataProvider.userId,
            AnalyticsField.SESSION_ID.key to dataProvider.sessionId
        )
        eventLoggers.eventLoggers.values.forEach { it.logEvent(event.key, parameters) }
    }
}
