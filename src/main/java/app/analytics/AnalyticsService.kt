package app.analytics

/**
 * Sends analytics events, each with its parameters, to the analytics back ends.
 */
interface AnalyticsService {
    fun logEvent(event: AnalyticsEvent, vararg params: AnalyticParameter)
}
