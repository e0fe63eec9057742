/*
 * One observer class serves two LiveData streams, chosen by kind. For kind 0 it sorts the view
 * model's route list in place with RouteInfoComparator and hands that list to the fragment's
 * adapter for a full refresh. For any other kind it reads the value as a FindStatus. FOUND opens
 * the stop schedule and NOT_FOUND opens the route detail, both with arguments pulled from the view
 * model's live data fields.
 */
package app.nearby

import androidx.lifecycle.Observer
import app.schedule2.RouteInfo
import quebec.artm.chrono.ui.nearbyRoute.NearbyRouteFragment
import quebec.artm.chrono.ui.nearbyRoute.FindStatus

class NearbyRouteObserver(
    val fragment: NearbyRouteFragment,
    val kind: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val stops = value as ArrayList<RouteInfo>?
                fragment.nearByRouteViewModel.stopsLiveData.value?.sortWith(RouteInfoComparator())
                fragment.nearByRouteViewModel.stopsLiveData.value?.let { list ->
                    fragment.adapter?.let {
                        it.items = list
                        it.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                // For any value that is not a FindStatus, this cast throws ClassCastException.
                val status = value as FindStatus
                when (status) {
                    FindStatus.FOUND -> {
                        // Each !! requires its live data field to be set beforehand, or it throws.
                        // loadRouteDirection sets progress, nearby, error and info. arrivals,
                        // favorites, alerts and routes must already hold the route's values.
                        // occurrence is always 1.
                        fragment.navigator.openStop(
                            routeId = fragment.nearByRouteViewModel.arrivalsLiveData.value!!,
                            gtfsRouteId = fragment.nearByRouteViewModel.favoritesLiveData.value!!,
                            routeShortName = fragment.nearByRouteViewModel.alertsLiveData.value!!,
                            directionType = fragment.nearByRouteViewModel.progressLiveData.value!!,
                            stopId = fragment.nearByRouteViewModel.nearbyLiveData.value!!,
                            gtfsStopId = fragment.nearByRouteViewModel.errorLiveData.value!!,
                            stopCode = fragment.nearByRouteViewModel.infoLiveData.value!!,
                            agencyId = fragment.nearByRouteViewModel.routesLiveData.value!!,
                            occurrence = 1
                        )
                    }
                    // Needs only the route fields and the direction, not the stop fields.
                    FindStatus.NOT_FOUND -> {
                        fragment.navigator.openRouteDetail(
                            routeId = fragment.nearByRouteViewModel.arrivalsLiveData.value!!,
                            agencyId = fragment.nearByRouteViewModel.routesLiveData.value!!,
                            gtfsRouteId = fragment.nearByRouteViewModel.favoritesLiveData.value!!,
                            shortName = fragment.nearByRouteViewModel.alertsLiveData.value!!,
                            directionType = fragment.nearByRouteViewModel.progressLiveData.value!!
                        )
                    }
                    else -> { }
                }
            }
        }

    }
}
