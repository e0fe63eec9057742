package app.transit

import app.data2.getAgencyFlow

/**
 * Collects the agency flow.
 */
internal suspend fun TripInfoViewModel.observeAgencies() {
    val flow = dataService.getAgencyFlow()
    // Each time a schedule database is loaded, the shown trip is loaded again from it.
    flow.collect { if (selectedStop.value != null) loadRouteData() }
}
