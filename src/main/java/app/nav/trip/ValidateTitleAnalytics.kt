package app.nav.trip

import analytics.Analytics
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey

/** Logs a fare validated for a trip: its ticket number and its agency. */
fun Analytics.logValidateTitle(titleName: String, agency: String) = logEvent(
    AnalyticsEvent.PAYMENT_VALIDATE_TITLE,
    AnalyticParameter(AnalyticParameterKey.TITLE_NAME, titleName),
    AnalyticParameter(AnalyticParameterKey.TITLE_AGENCY, agency),
)
