/*
 * Collector for the main activity's flows, where the kind fixed at construction picks how each
 * value is cast and handled: 0 database loading events, 1 account cache actions, 2 version check,
 * 3 floating button, any other a map icon state. Each branch casts unconditionally, so a flow must
 * be paired with the kind matching its element type. The only state it shares is on the activity,
 * chiefly activity.state, the last database event seen.
 */
package app.main

import app.cache.CacheAction
import chrono.artm.quebec.realm_client.LowStorageDbLoadingException
import chrono.artm.quebec.realm_client.NoConnectivityDBLoadingException
import app.data2.DbDownloadStartedEvent
import data.DbLoadingEvent
import app.data2.DbLoadingSuccessEvent
import app.data2.ErrorStatus
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameter as AnalyticsParameter
import app.analytics.AnalyticParameterKey as AnalyticsParameterKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.map.element.BaseIconState
import app.ui.messages.MessageHelper
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.main.MainActivity

class MainFlowCollector(
    val activity: MainActivity,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Database loading state
            0 -> {
                val dbLoadingEvent = value as DbLoadingEvent
                // On success after a download start, the screen that was visible when the
                // background refresh ended is logged, and the maps are redrawn either way.
                if (dbLoadingEvent == DbLoadingSuccessEvent) {
                    if (activity.state is DbDownloadStartedEvent) {
                        // Uses the name of the current navigation id, or "none" when there is no
                        // navigation event yet.
                        val screenName = activity.navigator.navigationEvents.value?.navigationId?.name ?: "none"
                        activity.analytics.logger.logEvent(
                            AnalyticsEvent.GTFS_BG_REFRESH_SCREEN,
                            AnalyticsParameter(AnalyticsParameterKey.SCREEN_ID, screenName),
                        )
                    }
                    activity.refreshMaps()
                } else if (dbLoadingEvent is ErrorStatus) {
                    if (activity.state == DbDownloadStartedEvent) {
                        val screenName = activity.navigator.navigationEvents.value?.navigationId?.name ?: "none"
                        activity.analytics.logger.logEvent(
                            AnalyticsEvent.GTFS_BG_REFRESH_SCREEN,
                            AnalyticsParameter(AnalyticsParameterKey.SCREEN_ID, screenName),
                        )
                    }
                    val exception = dbLoadingEvent.exception
                    // Low storage is matched by type and missing connectivity by identity with its
                    // singleton; any other exception is logged as generic.
                    if (exception is LowStorageDbLoadingException) {
                        activity.analytics.logger.logEvent(AnalyticsEvent.GTFS_BG_DOWNLOAD_ERROR_SPACE)
                    } else if (exception == NoConnectivityDBLoadingException) {
                        activity.analytics.logger.logEvent(AnalyticsEvent.GTFS_BG_DOWNLOAD_ERROR_NO_BD_OFFLINE)
                    } else {
                        activity.analytics.logger.logEvent(AnalyticsEvent.GTFS_BG_DOWNLOAD_ERROR_GENERIC)
                    }
                    activity.refreshMaps()
                }
                // The event is stored only after handling, so the checks above compare against the
                // previous event, e.g. a success that follows DbDownloadStartedEvent.
                activity.state = dbLoadingEvent
            }
            // Account state changes
            1 -> {
                when (value as CacheAction) {
                    // Login and logout both refresh the profile in a new coroutine, so emit
                    // returns without waiting for the refresh.
                    CacheAction.LOGGED_IN, CacheAction.LOGGED_OUT -> activity.launch { RefreshProfileCoroutine(activity).run() }
                    CacheAction.DELETE -> MessageHelper.showSnackbarAndFocus(activity.window.decorView, R.string.delete_account_success_message)
                    else -> {}
                }
            }
            // Latest mandatory version changed
            2 -> activity.checkLatestVersion()
            // Floating button visibility
            3 -> {
                // Any value except false, null included, shows the button, but only while the main
                // tab is active.
                if (value != false && activity.isOnMainTab()) {
                    activity.binding.fabQuinary.show()
                } else {
                    activity.binding.fabQuinary.hide()
                }
            }
            else -> activity.dispatchMapAction(value as BaseIconState)
        }
    }
}
