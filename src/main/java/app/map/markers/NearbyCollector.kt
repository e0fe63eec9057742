package app.map.markers

import app.repository.MarkerFilterConfigRepository2

class NearbyCollector(private val viewModel: MarkerViewModel) {

    suspend fun collect() {
        (viewModel.markerFilterConfig as MarkerFilterConfigRepository2)
            .saveFilterConfig()
            .collect { data ->
                if (data.isLoading()) {
                    // While data is loading, shown markers are emptied and onNearbyReady is
                    // skipped for that emission.
                    viewModel.markersToShow.clear()
                    return@collect
                }
                viewModel.onNearbyReady(data)
            }
    }
}
