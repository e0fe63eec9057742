/*
 * Builds a route plan from the origin location to the booked station and posts it as a GoToPlanner
 * value on errorState. Nothing happens when booking is null, and the scope argument is not used.
 */
package app.meltario.booking

import android.app.Application
import app.meltario.PlanningAddress
import app.meltario.station.GoToPlanner
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import quebec.artm.chrono.R

class PlanningBuildJob(private val viewModel: MeltarioBookingViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // build planning
        viewModel.run {
            booking?.let { booking ->
                val planningLiveData = errorState
                val planningFrom = getOriginLocation()
                val application = getApplication<Application>()
                val unknownInformation = application.getString(R.string.unknown_information)
                // The name is empty when a station name exists; otherwise it is the car model, or
                // empty when that is null too.
                val embReq = booking.stationName?.let {
                    ""
                } ?: booking.carModel ?: ""
                // The station name serves as the address, with the unknown-information text as
                // fallback.
                val embReqAddress = booking.stationName ?: unknownInformation
                val planningTo = PlanningAddress(
                    embReqAddress,
                    name = embReq,
                    placeId = "",
                    latitude = booking.location!!.latitude,
                    longitude = booking.location!!.longitude
                )
                val planning = Planning(planningFrom, planningTo)
                planningLiveData.value = GoToPlanner(planning)
            }
        }
    }
}
