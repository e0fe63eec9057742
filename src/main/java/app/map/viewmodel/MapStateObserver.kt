package app.map.viewmodel

import app.galsatro.StateDispatcher
import quebec.artm.chrono.ui.map.genericmap.MapFragment

object MapStateObserver {
    /**
     * Suspends while collecting; cancel the calling coroutine to stop dispatching.
     */
    suspend fun collect(fragment: MapFragment) {
        fragment.mapViewModel.events.collect {
            StateDispatcher.dispatch(fragment, it)
        }
    }

}
