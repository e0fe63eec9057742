package app.meltario.station


import app.analytics.AnalyticsEvent
import app.meltario.PlanningAddress
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import quebec.artm.chrono.R

/**
 * Plans a trip to the selected meltario station.
 * Resolves the origin address and coordinates from the current geolocation or defaults,
 * resolves the destination from the station's properties, logs the analytics event, then
 * posts the origin-destination pair to [StationBookingViewModel.planningResult].
 */
/** [planTrip] as a coroutine body, for the vehicle row's binding. */
class PlanTripCoroutine(private val viewModel: StationBookingViewModel, private val stationId: Long) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = planTrip(viewModel, stationId)
}

suspend fun planTrip(viewModel: StationBookingViewModel, stationId: Long) {
    // The address falls back to the default origin label when there is no geolocation address,
    // while the coordinates go through resolveLocation's own fallbacks.
    val origin = PlanningAddress(
        address = viewModel.currentGeoLocation?.address
            ?: viewModel.getString(R.string.planner_default_origin),
        latitude = viewModel.resolveLocation().latitude,
        longitude = viewModel.resolveLocation().longitude
    )
    // Stations are matched on carId. If none matches, destination is null and the planning is
    // posted with the origin only.
    val station = viewModel.stations?.firstOrNull { it.carId == stationId }
    val destination = station?.let {
        PlanningAddress(
            address = it.address ?: "",
            // The model is only used as the name when the station has no address
            name = if (it.address == null) it.model ?: "" else "",
            latitude = it.location!!.latitude,
            longitude = it.location.longitude
        )
    }
    viewModel.analytics.logEvent(AnalyticsEvent.MELTARIO_STATION_RAPID_PLANNING_TRIP)
    viewModel.planningResult.setValue(
        GoToPlanner(
            Planning(
                origin = origin, destination = destination
            )
        )
    )
}
