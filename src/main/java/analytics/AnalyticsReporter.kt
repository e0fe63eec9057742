/*
 * Contract for recording payment outcomes and screen views as analytics events.
 */
package analytics

import quebec.artm.chrono.ticketing.common.analytics.PaymentStatus

interface AnalyticsReporter {
    fun trackPaymentStatus(status: PaymentStatus, message: String?)
    fun trackPageView(name: String)
}
