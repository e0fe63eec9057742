/*
 * Collects the agency flow and stores each ready state in agencyMapState.
 */
package stopschedule

internal suspend fun StopScheduleViewModel.loadState() = dataService.getAgencyFlow().collect {
    whenReady(it) { state ->
        agencyMapState = state as AgencyMapState?
    }
}
