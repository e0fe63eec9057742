/*
 * Re-runs the zoom-gated nearby fetch each time the marker source emits.
 */
package app.map.markers

class FilterCollector(private val viewModel: MarkerMapViewModel) {

    suspend fun collect() {
        viewModel.markerDescriptorDataProvider.load().collect {
            viewModel.refreshIfZoomed()
        }
    }
}
