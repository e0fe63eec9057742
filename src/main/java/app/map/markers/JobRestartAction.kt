/*
 * Cancels the view model's earlier filter-config collection and starts a new one, sending each
 * emitted value to a MapLayerEmitter of kind 0.
 */
package app.map.markers

import app.repository.MarkerFilterConfigRepository2
import kotlinx.coroutines.launch

class JobRestartAction(private val viewModel: MarkerMapViewModel) {

    operator fun invoke() {
        viewModel.collectJob?.cancel()
        viewModel.collectJob = viewModel.launch {
            (viewModel.markerFilterConfigRepository as MarkerFilterConfigRepository2)
                .saveFilterConfig()
                .collect(MapLayerEmitter(viewModel, 0))
        }
    }
}
