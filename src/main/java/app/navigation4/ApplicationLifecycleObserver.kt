/*
 * Mirrors lifecycle events from the owner it is registered on into the shared app state. A resume
 * marks the app as foreground and logs an analytics event; a pause marks it as background.
 */
package app.navigation4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics2.AnalyticsTracker
import app.analytics.AnalyticsEvent
import appstate.AppLifecycleState
import appstate.ApplicationLifeCycleStateUseCase
import javax.inject.Inject

class ApplicationLifecycleObserver @Inject constructor(
    private val applicationLifeCycleStateUseCase: ApplicationLifeCycleStateUseCase,
    private val analytics: AnalyticsTracker
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                applicationLifeCycleStateUseCase.setState(AppLifecycleState.FOREGROUND)
                analytics.logEvent(AnalyticsEvent.GTFS_BG_BACKRGOUND_TO_FOREGROUND)
            }
            // Only pause and resume change the state. Create, start, stop and destroy fall through
            // to the no-op branch, so the last value set stays in place.
            Lifecycle.Event.ON_PAUSE -> applicationLifeCycleStateUseCase.setState(AppLifecycleState.BACKGROUND)
            else -> Unit
        }
    }
}
