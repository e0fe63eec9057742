/*
 * Listens to app lifecycle events and records whether the app is in the foreground or background
 * through the injected use case. It also logs an analytics event, but only when the app comes back
 * to the foreground.
 */
package quebec.artm.chrono

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker

import appstate.ApplicationLifeCycleState
import appstate.ApplicationLifeCycleStateUseCase

import analytics.Analytics

import javax.inject.Inject

class CustomApplicationLifeCycleObserver
    @Inject constructor(
        val applicationLifeCycleStateUseCase: ApplicationLifeCycleStateUseCase,
        val analytics: Analytics,
    ) : LifecycleEventObserver{

    // Any other ordinal falls through the when with no effect, so only these two events change the
    // stored state.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events are matched by ordinal: 2 brings the app to the foreground, 3 sends it to the background
        when (event.ordinal) {
            3 -> {
                applicationLifeCycleStateUseCase.update(ApplicationLifeCycleState.BACKGROUND)
            }
            2 -> {
                // The state is updated before the analytics event is logged. The tracker cast
                // throws ClassCastException if analytics.tracker is not an AnalyticsTracker.
                applicationLifeCycleStateUseCase.update(ApplicationLifeCycleState.FOREGROUND)
                (analytics.tracker as AnalyticsTracker).logEvent(AnalyticsEvent.GTFS_BG_BACKRGOUND_TO_FOREGROUND)
            }
        }
    }
}
