/*
 * Copies each MarkerFilter from the repository's saveFilterConfig flow into filterState and
 * republishes UI state; the repository must be a MarkerFilterConfigRepository2.
 */
package app.viewmodel

import app.repository.MarkerFilterConfigRepository2

class FilterConfigCollector(val viewModel: FilterViewModel) {

    suspend fun collect() {
        (viewModel.markerFilterConfigRepository as MarkerFilterConfigRepository2)
            .saveFilterConfig().collect {
                viewModel.filterState = it
                FilterViewModel.publishState(viewModel)
            }
    }

}
