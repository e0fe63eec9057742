/*
 * Collects dataService.agencyFlow and replaces agencies' contents with each emitted list.
 */
package app.nearby

internal suspend fun NearbyViewModel.collectAgencyFlow() {
    dataService.agencyFlow.collect { items ->
        agencies.clear()
        agencies.addAll(items)
    }
}
