/*
 * Collects the filter-config flow from the view model's repository, cast to
 * MarkerFilterConfigRepository2, and passes each value to onNearbyReady.
 */
package app.map.markers

import app.repository.MarkerFilterConfigRepository2

class NearbyCollector(private val viewModel: MarkerViewModel) {

    suspend fun collect() {
        (viewModel.markerFilterConfigRepository as MarkerFilterConfigRepository2)
            .saveFilterConfig()
            .collect { data ->
                viewModel.onNearbyReady(data)
            }
    }
}
