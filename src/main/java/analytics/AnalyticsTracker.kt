/*
 * Turns payment-status and page-view reports into events on the injected analytics service, and
 * also passes caller-built events straight through. Each method makes one logEvent call with a
 * fixed event type and a set of keyed parameters.
 */
package analytics

import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsService
import app.analytics.AnalyticParameterKey
import javax.inject.Inject
import quebec.artm.chrono.ticketing.common.analytics.PaymentStatus

class AnalyticsTracker @Inject constructor(
    private val analyticService: AnalyticsService
) : AnalyticsReporter, Analytics {

    /**
     * The spread operator passes the received parameters on to the service one by one.
     */
    override fun logEvent(event: AnalyticsEvent, vararg params: AnalyticParameter) {
        analyticService.logEvent(event, *params)
    }

    /**
     * A null message is logged as the literal "NONE", so the failure-description parameter is
     * always sent.
     */
    override fun trackPaymentStatus(status: PaymentStatus, message: String?) {
        analyticService.logEvent(
            AnalyticsEvent.PAYMENT_PURCHASE_STATUS,
            AnalyticParameter(AnalyticParameterKey.STATUS, status.value),
            AnalyticParameter(AnalyticParameterKey.FAILURE_DESCRIPTION, message ?: "NONE")
        )
    }

    /**
     * The item id is the name with a "pageView-" prefix, so "Home" gives "pageView-Home".
     */
    override fun trackPageView(name: String) {
        analyticService.logEvent(
            AnalyticsEvent.SELECT_CONTENT,
            AnalyticParameter(AnalyticParameterKey.ITEM_NAME, name),
            AnalyticParameter(AnalyticParameterKey.CONTENT_TYPE, "General"),
            AnalyticParameter(AnalyticParameterKey.ITEM_ID, "pageView-" + name)
        )
    }
}
