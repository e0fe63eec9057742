package app.transit

import app.galsatro.StateDispatcher

/**
 * Collects the agency flow.
 */
internal suspend fun TripInfoViewModel.observeAgencies() {
    val flow = dataService.getAgencyFlow()
    // Each emitted value goes to a StateDispatcher created with this view model and code 23.
    flow.collect(StateDispatcher(this, 23))
}
