/*
 * Builds a trip plan from the user's current position to the selected station vehicle and
 * publishes it through planningLiveData, which the view model's action stream re-emits. It does
 * nothing when no station is selected.
 */
package app.ui.action

import android.app.Application
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.meltario.PlanningAddress
import app.meltario.station.GoToPlanner
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.R

/**
 * Used as the suspend block run in a coroutine scope, which it receives but does not use.
 */
internal class PlanningSuspendLambda(private val viewModel: MeltarioStationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val station = viewModel.selectedStation
        if (station != null) {
            val stationName = viewModel.getApplication<Application>().getString(R.string.unknown_information)
            viewModel.analytics.logEvent(
                AnalyticsEvent.MELTARIO_STATION_PLANNING_TRIP, *arrayOf<AnalyticParameter>(),
            )
            val origin = viewModel.buildPlanning()
            val planning = Planning(
                origin,
                PlanningAddress(
                    station.address ?: stationName,
                    name = if (station.address == null) station.model.orEmpty() else "",
                    latitude = station.location!!.latitude,
                    longitude = station.location!!.longitude
                )
            )
            viewModel.planningLiveData.setValue(GoToPlanner(planning))
        }
    }
}
