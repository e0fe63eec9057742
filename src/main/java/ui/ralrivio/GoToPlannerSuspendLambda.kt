/*
 * Builds a planner request from the loaded outlet and posts it through distanceData, after logging
 * the go-to analytics event.
 */
package ui.ralrivio

import app.analytics.AnalyticsEvent
import app.meltario.PlanningAddress
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import kotlinx.coroutines.CoroutineScope
import ralrivio.GoToPlanner as GoToPlannerAction

val RalriVioDetailViewModel.GoToPlanner: suspend CoroutineScope.() -> Unit get() = {
    fire(AnalyticsEvent.NEARBY_SALES_OUTLET_DETAIL_GO_TO)
    ralriVio?.let {
        // If the outlet is null or has no location, nothing is posted, but the analytics event has
        // already fired.
        val location = it.location ?: return@let
        // A missing address or name becomes an empty string, so only a missing location stops the
        // request.
        distanceData.postValue(GoToPlannerAction(Planning(
                origin = updateLocation(),
                destination = PlanningAddress(
                        address = it.formatAddress().orEmpty(),
                        name = it.name.orEmpty(),
                        addressId = null,
                        latitude = location.latitude,
                        longitude = location.longitude
                )
        )))
    }
}
