/*
 * Loads the routes for one stop and the view model's transport type and publishes them through the
 * view model. On success it shows the header as a labeled entry, publishes the routes sorted by
 * RouteWrapperComparator as items, and passes the unsorted routes to loadRouteDetails. On failure
 * it logs a missing-data error.
 */
package routesearch

import app.model.AgencyWrapper
import app.result.Failure
import app.result.Success
import app.routes.RoutePolylines
import app.schedule2.LabeledEntry as AgencyLabeledEntry
import sorting.RouteWrapperComparator

class StopScheduleCoroutine(val viewModel: RouteSearchViewModel, val stopId: Long) {
    suspend fun load() {
        val transportTypeId: Long = viewModel.transportType.id
        val resource = viewModel.dataService.getSearchRoute(transportTypeId, stopId)
        if (resource is Success) {
            val result = resource.value as RoutePolylines
            result.header?.let {
                viewModel.showRoute(AgencyLabeledEntry(it.recordId, it.agencyId, it.name, it.agencyId, it.brandColor))
            }
            val items = ArrayList<Any>()
            for (route in result.routes.sortedWith(RouteWrapperComparator())) {
                viewModel.let { items.add(AgencyWrapper.toItem(route)) }
            }
            // results are set before loadRouteDetails runs.
            viewModel.results.value = items
            viewModel.loadRouteDetails(result.routes)
        } else if (resource is Failure) {
            val ex = resource.error
            val results = viewModel.results.value
            // The last flag is true only when results already hold at least one item.
            viewModel.let { it.logDataMissingError(ex, stopId, null, null, null, !(results == null || results.isEmpty())) }
        }
    }
}
