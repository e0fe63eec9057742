/*
 * Loads the agency groups for one stop and the view model's transport type from the data service,
 * then publishes them through the view model. On success it shows the header agency if there is
 * one, rebuilds routeGroups and publishes a sorted copy as results. On failure it logs a
 * missing-data error.
 */
package routesearch

import app.result.Failure
import app.result.Success
import app.routes.AgencyRoutesResult
import app.schedule2.LabeledEntry as AgencyLabeledEntry
import app.schedule2.SimpleLabeledEntry
import app.review.prompt.RouteComparator

class RouteCoroutine(val viewModel: RouteSearchViewModel, val stopId: Long) {
    suspend fun load() {
        val transportTypeId: Long = viewModel.transportType.id
        val resource = viewModel.dataService.getSearchAgency(transportTypeId, stopId)
        val items = ArrayList<Any>()
        if (resource is Success) {
            val result = resource.value as AgencyRoutesResult
            result.agency?.let {
                viewModel.showRoute(SimpleLabeledEntry(it.groupId, it.name, it.iconCode, it.brandColor))
            }
            // Clearing first keeps groups from an earlier load out of the new list.
            viewModel.routeGroups.clear()
            for (agency in result.agencies) {
                viewModel.routeGroups.add(AgencyLabeledEntry(agency.recordId, agency.agencyId, agency.name, agency.iconCode, agency.brandColor))
            }
            // results gets a new sorted list, so the order in routeGroups itself stays as the
            // service returned it.
            items.addAll(viewModel.routeGroups.sortedWith(RouteComparator()))
            viewModel.results.value = items
        } else if (resource is Failure) {
            val ex = resource.error
            val results = viewModel.results.value
            // The last flag is true only when results already hold at least one item from an
            // earlier load.
            viewModel.let { it.logDataMissingError(ex, stopId, null, null, null, !(results == null || results.isEmpty())) }
        }
    }
}
