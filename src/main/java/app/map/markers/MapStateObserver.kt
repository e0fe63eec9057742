/*
 * Reacts to LiveData changes for a MarkerViewModel in one of two ways, chosen by kind. Kind 0
 * takes a nullable Boolean signal, reloads the station list and may refresh the markers. Any other
 * kind takes NavigationInfo, turns listening on or off, and then either reloads the markers or
 * removes all of them. Markers are refreshed only at zoom 16 or closer, and only on the route or
 * main screen.
 */
package app.map.markers

import androidx.lifecycle.Observer
import app.map.element.toRemovalEntries
import app.map.element.RemoveMapElementsRequest
import app.navigation5.NavigationInfo
import kotlinx.coroutines.launch

class MapStateObserver(private val viewModel: MarkerViewModel, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null Boolean ends the call here, and a non-Boolean value makes the cast throw.
                value as Boolean? ?: return
                // The station list is taken from the provider before the zoom check, so it updates
                // even when no markers are redrawn.
                viewModel.stations = viewModel.stationDataProvider.stations

                viewModel.viewport?.let { region ->
                    if (region.zoomLevel >= 16f && viewModel.mapNavigator.isRouteOrMainScreen()) {
                        viewModel.refreshMarkers(region)
                    }
                }
            }
            else -> {
                // Every kind other than 0 expects NavigationInfo, and the cast throws otherwise;
                // the value is not read after this.
                value as NavigationInfo

                if (viewModel.mapNavigator.isRouteOrMainScreen()) {
                    viewModel.updateListening(true)

                    viewModel.viewport?.let { region ->
                        viewModel.job3?.cancel()
                        viewModel.job3 = viewModel.launch {
                            // The screen check runs again inside the coroutine because the
                            // coroutine may start after the screen has changed.
                            if (region.zoomLevel >= 16f && viewModel.mapNavigator.isRouteOrMainScreen()) {
                                viewModel.loadAndShow(region)
                                viewModel.refreshMarkers(region)
                            } else {
                                // The removal entries are taken before the list is emptied
                                val removal = RemoveMapElementsRequest(viewModel.markers.toRemovalEntries())
                                viewModel.markers.clear()
                                viewModel.markerUpdates.value = removal
                            }
                        }
                    }
                } else {
                    viewModel.updateListening(false)
                    // This is the same removal as the zoomed-out branch, but it runs at once
                    // rather than inside job3.
                    val removal = RemoveMapElementsRequest(viewModel.markers.toRemovalEntries())
                    viewModel.markers.clear()
                    viewModel.markerUpdates.value = removal
                }
            }
        }
    }
}
