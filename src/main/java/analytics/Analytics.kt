package analytics

import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent

/**
 * Logs analytics events, each with its parameters.
 */
interface Analytics {
    fun logEvent(event: AnalyticsEvent, vararg params: AnalyticParameter)
}
