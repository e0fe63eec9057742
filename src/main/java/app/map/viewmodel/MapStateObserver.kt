/*
 * Forwards each command from the view model's event channel to the fragment, suspending while it
 * collects.
 */
package app.map.viewmodel

import quebec.artm.chrono.ui.map.genericmap.MapFragment

object MapStateObserver {
    suspend fun collect(fragment: MapFragment) {
        fragment.getMapViewModel().eventChannel.collect {
            fragment.handleMapCommand(it)
        }
    }

}
