/*
 * Reports missing-data errors. logDataMissingError maps the throwable to an ErrorData and a
 * matching text id, and posts the error to errorData only when hasData is false. It then always
 * sends an analytics event and a remote log entry. postError sets the value and resets it to null,
 * so the error is delivered as a one-shot event.
 */
package base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsTracker
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import chrono.artm.quebec.realm_client.data.MissingAgencyException
import chrono.artm.quebec.realm_client.data.MissingRouteException
import chrono.artm.quebec.realm_client.data.MissingStopException
import chrono.artm.quebec.realm_client.data.MissingTripException
import com.google.common.eventbus.EventBus
import quebec.artm.chrono.ui.error.ErrorData

abstract class DataMissingErrorViewModel(
    application: Application,
    connectivityMonitor: EventBus?,
    private val analytics: AnalyticsTracker,
    private val chronoLog: RemoteLogger
) : ConnectivityAwareViewModel(application, connectivityMonitor) {

    /**
     * Holds null except while an error is being dispatched.
     */
    val errorData = MutableLiveData<ShowMissingScheduleData?>()

    /*
    The error is only posted when hasData is false.
    Analytics and the log entry are always sent; the log event differs depending on hasData.
     */
    fun logDataMissingError(error: Throwable, agencyId: Long?, routeId: String?, stopId: String?, tripId: String?, hasData: Boolean) {
        if (!hasData) {
            // The when compares error by equality with each listed value, so any other throwable
            // goes to the generic error.
            when (error) {
                MissingAgencyException -> postError(ErrorData.DATABASE_CALL_MISSING_AGENCY_ERROR)
                MissingRouteException -> postError(ErrorData.DATABASE_CALL_MISSING_ROUTE_ERROR)
                MissingStopException -> postError(ErrorData.DATABASE_CALL_MISSING_STOP_ERROR)
                MissingTripException -> postError(ErrorData.DATABASE_CALL_MISSING_TRIP_ERROR)
                else -> postError(ErrorData.DATABASE_CALL_GENERIC_ERROR)
            }
        }

        // Same matching order as above, and each text id mirrors its ErrorData name.
        val missingDataId = when (error) {
            MissingAgencyException -> "DATABASE_CALL_MISSING_AGENCY_ERROR"
            MissingRouteException -> "DATABASE_CALL_MISSING_ROUTE_ERROR"
            MissingStopException -> "DATABASE_CALL_MISSING_STOP_ERROR"
            MissingTripException -> "DATABASE_CALL_MISSING_TRIP_ERROR"
            else -> "DATABASE_CALL_GENERIC_ERROR"
        }

        // always do analytics no matter what
        analytics.logEvent(
            AnalyticsEvent.GTFS_BG_DOWNLOAD_ERROR_DATA_MISSING,
            AnalyticParameter(AnalyticParameterKey.MISSING_DATA_ID, missingDataId),
            AnalyticParameter(AnalyticParameterKey.AGENCY_CODE, agencyId ?: "none"),
            AnalyticParameter(AnalyticParameterKey.ROUTE_ID, routeId ?: "none"),
            AnalyticParameter(AnalyticParameterKey.STOP_ID, stopId ?: "none"),
            AnalyticParameter(AnalyticParameterKey.TRIP_ID, tripId ?: "none"),
            AnalyticParameter(AnalyticParameterKey.HAS_DATA, hasData)
        )

        // then log the specific event
        val chronoLogEvent = if (hasData) {
            // hasData alone selects which log event is used.
            ChronoLogEvent.MISSING_GTFS_DATA_HAS_DATA_BETA
        } else {
            ChronoLogEvent.MISSING_GTFS_DATA_BETA
        }

        // Null ids print as "null" here but as "none" in analytics. Example: MissingRouteException
        // with agencyId 3, routeId "12", other ids null and hasData false logs "Error:
        // DATABASE_CALL_MISSING_ROUTE_ERROR,  Could not retrieve id in db for agencyId = 3,
        // routeId = 12, stopId = null tripId = null hasData = false".
        val stringBuilder = StringBuilder("Error: ")
        stringBuilder
            .append(missingDataId)
            .append(",  Could not retrieve id in db for agencyId = ")
            .append(agencyId)
            .append(", routeId = ")
            .append(routeId)
            .append(", stopId = ")
            .append(stopId)
            .append(" tripId = ")
            .append(tripId)
            .append(" hasData = ")
            .append(hasData)
        chronoLog.log(chronoLogEvent, stringBuilder.toString())
    }

    /**
     * Setting the value and then null delivers it only to observers active at that moment, and
     * later subscribers see null.
     */
    private fun postError(errorData: ErrorData) {
        this.errorData.value = ShowMissingScheduleData(errorData)
        this.errorData.value = null
    }
}
