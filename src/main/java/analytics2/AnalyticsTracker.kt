/*
 * Turns app actions such as the planner choice, content selection, dark-mode choice, screen views,
 * map-layer toggles and card-reader access into logEvent calls on the wrapped AnalyticsService.
 * Each call uses a fixed event and, where needed, key/value parameters. The class also implements
 * AnalyticsService by delegating to that same instance, so callers can use a tracker wherever the
 * service is expected. Apart from that instance, no state is kept between calls, so the methods
 * can be called in any order.
 */
package analytics2

import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsService
import app.analytics.AnalyticParameterKey

/**
 * Every method here forwards at once to analyticService, and none of them catches what that call
 * throws.
 */
class AnalyticsTracker(
    val analyticService: AnalyticsService
) : AnalyticsService by analyticService {

    /** The names other callers give [analyticService]. */
    val logger: AnalyticsService get() = analyticService
    /**
     * Returns the same instance as logger and analyticService, and because analyticService is a
     * val all three always agree.
     */
    val service: AnalyticsService get() = analyticService

    fun trackMeltarioConnect() {
        analyticService.logEvent(
            AnalyticsEvent.MELTARIO_ACCOUNT_CONNECT,
        )
    }

    /**
     * The caller's source string is sent unchanged as the SOURCE parameter of PLANNER_PICKED.
     */
    fun trackPlannerPicked(source: String) {
        analyticService.logEvent(
            AnalyticsEvent.PLANNER_PICKED,
            AnalyticParameter(AnalyticParameterKey.SOURCE, source)
        )
    }

    /**
     * transitOperator is sent both as ITEM_NAME and inside ITEM_ID, so "bus" gives ITEM_ID
     * "pageView-bus", while itemName is sent as CONTENT_TYPE.
     */
    fun trackSelectContent(transitOperator: String, itemName: String) {
        analyticService.logEvent(
            event = AnalyticsEvent.SELECT_CONTENT,
            AnalyticParameter(
                key = AnalyticParameterKey.ITEM_NAME,
                value = transitOperator
            ),
            AnalyticParameter(
                key = AnalyticParameterKey.CONTENT_TYPE,
                value = itemName
            ),
            AnalyticParameter(
                key = AnalyticParameterKey.ITEM_ID,
                value = "pageView-${transitOperator}"
            )
        )
    }

    /** The settings' dark-mode choice: dark, light, or the system's (default). */
    fun trackDarkModeActivated() {
        analyticService.logEvent(AnalyticsEvent.DARKMODE_ACTIVATED)
    }

    fun trackDarkModeDeactivated() {
        analyticService.logEvent(AnalyticsEvent.DARKMODE_DEACTIVATED)
    }

    fun trackDarkModeDefaultSelected() {
        analyticService.logEvent(AnalyticsEvent.DARKMODE_DEFAULT)
    }

    /** A screen shown: its name and the section it belongs to (e.g. "HoraireVoyage", "Horaire"). */
    fun logScreen(screenName: String, screenClass: String) {
        analyticService.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            AnalyticParameter(AnalyticParameterKey.SCREEN_ID, screenName),
            AnalyticParameter(AnalyticParameterKey.SCREEN_CLASS, screenClass)
        )
    }

    /** The map layers' card (MainMenuClickListener): opened, and each layer switched on ("1") or off ("0"). */
    fun logOpenActivationLayer() = analyticService.logEvent(AnalyticsEvent.OPEN_ACTIVATION_LAYER)
    fun logToggleBusLayer(enabled: Boolean) = logLayer(AnalyticsEvent.TOGGLE_BUS_LAYER, enabled)
    fun logToggleMetroLayer(enabled: Boolean) = logLayer(AnalyticsEvent.TOGGLE_METRO_LAYER, enabled)
    fun logToggleTrainLayer(enabled: Boolean) = logLayer(AnalyticsEvent.TOGGLE_TRAIN_LAYER, enabled)
    fun logToggleBixiLayer(enabled: Boolean) = logLayer(AnalyticsEvent.TOGGLE_BIXI_LAYER, enabled)
    fun logToggleShuttleLayer(enabled: Boolean) = logLayer(AnalyticsEvent.TOGGLE_SHUTTLE_LAYER, enabled)
    fun logToggleRemLayer(enabled: Boolean) = logLayer(AnalyticsEvent.TOGGLE_REM_LAYER, enabled)
    fun logToggleFlexLayer(enabled: Boolean) = logLayer(AnalyticsEvent.TOGGLE_FLEX_LAYER, enabled)
    fun logToggleRalriVioLayer(enabled: Boolean) = logLayer(AnalyticsEvent.TOGGLE_RALRI_VIO_LAYER, enabled)
    fun logTogglePrivateVehicleLayer(enabled: Boolean) = logLayer(AnalyticsEvent.TOGGLE_PRIVATE_VEHICLE_LAYER, enabled)

    /**
     * Every layer toggle goes through here, with the Boolean sent as the STATE string: true gives
     * "1" and false gives "0". For example, logToggleMetroLayer(true) logs TOGGLE_METRO_LAYER with
     * STATE "1".
     */
    private fun logLayer(event: AnalyticsEvent, enabled: Boolean) =
        analyticService.logEvent(event, AnalyticParameter(AnalyticParameterKey.STATE, if (enabled) "1" else "0"))

    /** The card reader opened from the map's button. */
    fun logOpusReaderAccess() = analyticService.logEvent(AnalyticsEvent.OPUS_READER_ACCESS)

    private fun Boolean.toString(): String {
        return if (this) "1" else "0"
    }
}
