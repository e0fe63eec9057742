/*
 * When zoomed in, replaces any running filter job; otherwise cancels it and removes every shown
 * element.
 */
package app.map.markers

import app.map.element.toRemovalEntries
import kotlinx.coroutines.launch

internal suspend fun MarkerMapViewModel.refreshMarkerSource() {
    if (refreshIfZoomed()) {
        updateJob?.cancel()
        updateJob = launch { filterMarkerSource() }
        return
    }

    cancelUpdateJob()

    // Entries are built before clear so they still list the shown elements.
    val removalEntries = mapElements.toRemovalEntries()
    postElementUpdates(removalEntries)

    mapElements.clear()
}
