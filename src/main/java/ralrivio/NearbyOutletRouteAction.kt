/*
 * Plans a trip from the resolved origin to one outlet in the owner's current snapshot, then emits
 * it as a navigation event and logs the tap.
 */
package ralrivio

import app.analytics.AnalyticsEvent
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import app.meltario.PlanningAddress

class NearbyOutletRouteAction(
    private val ownerViewModel: RalriVioViewModel,
    private val ralriVioId: Long,
) {
    suspend fun invoke() {
        // An id missing from the last published snapshot ends the action silently, with no
        // navigation event or analytics.
        val ralriVio = ownerViewModel.findRalriVio(ralriVioId) ?: return

        val origin = ownerViewModel.resolveOrigin()
        val destination = PlanningAddress(
            address = ownerViewModel.formatAddress(ralriVio),
            name = ralriVio.name.orEmpty(),
            latitude = ralriVio.location!!.latitude,
            longitude = ralriVio.location!!.longitude,
        )

        ownerViewModel.navigationEvents.setValue(GoToPlanner(Planning(origin, destination)))
        ownerViewModel.analytics.logEvent(AnalyticsEvent.NEARBY_SALES_OUTLET_GO_TO)
    }
}
