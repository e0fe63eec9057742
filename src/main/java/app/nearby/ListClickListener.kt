/*
 * Turns a click at a list position into an action on its owning fragment, with type choosing the
 * branch and the cast applied to target. Type 0 shows a cached nearby route and launches a
 * coroutine for the first stop that serves it. Type 1 shows disruptions or opens a stop screen.
 * Other types open a route detail or go down one level in the agency list. Every branch first
 * checks that position is inside the current list, so a click on a row that is no longer there
 * does nothing.
 */
package app.nearby

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.schedule2.AgencyData
import app.schedule2.AgencyGroupData
import app.schedule2.ListItem
import app.schedule2.RouteData
import app.schedule2.StopData
import base.BaseFragment
import kotlinx.coroutines.launch
import listeners.ItemClickCallback
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.nearbyRoute.NearbyRouteFragment
import quebec.artm.chrono.ui.nearbyRoute.NearbyRouteViewModel
import quebec.artm.chrono.ui.route.RouteFragment
import quebec.artm.chrono.ui.searchRoute.SearchRouteFragment
import routesearch.RouteCoroutine
import routesearch.StopScheduleCoroutine

/**
 * Handles item clicks on the nearby route, route stop and route search lists
 *
 * @property target The fragment owning the clicked list
 * @property type   0 for nearby routes, 1 for route stops, anything else for route search
 */
class ListClickListener(val target: BaseFragment, val type: Int) : ItemClickCallback {

    override fun onItemClick(
        v: View,
        position: Int
    ) {

        // Each branch casts target to its own fragment class, so the type passed in must match the
        // fragment that owns the list.
        when (type) {
            0 -> {
                val stops = target as NearbyRouteFragment
                val lineLD = stops.nearByRouteViewModel.stopsLiveData

                // The size check below rejects a position from a list that has since shrunk.
                val lineList = lineLD.value as ArrayList<RouteData>?
                if (lineList != null && lineList.size > position) {

                    val vm = stops.nearByRouteViewModel

                    val routeId = lineList[position].gtfsRouteId

                    // The route is looked up by its GTFS id; result is null when vm.cache has no
                    // entry for it, and then the fields below are set to null.
                    val result = vm.cache[routeId]

                    // The selected route's fields are published and the search state is reset to
                    // SEARCHING with an UNDEFINED direction before any stop is scanned.
                    vm.run {
                        routesLiveData.value = result?.extraId
                        favoritesLiveData.value = result?.gtfsRouteId
                        arrivalsLiveData.value = result?.id
                        alertsLiveData.value = result?.shortName
                        selectionLiveData.value = NearbyRouteViewModel.FindStatus.SEARCHING
                        progressLiveData.value = DirectionType.UNDEFINED
                    }

                    // Find the first stop served by this route and load its directions
                    if (result != null) {

                        vm.items.run {
                            // No stop to look in: the route cannot be found
                            if (isEmpty()) {
                                vm.selectionLiveData.value = NearbyRouteViewModel.FindStatus.NOT_FOUND
                            }

                            // The first stop whose relatedRouteIds holds result.id wins, and the
                            // return keeps a second coroutine from starting. For example, with
                            // stops A [3] and B [5, 7] and result.id 7, only B's coroutine runs.
                            for (s in this) {
                                if (s.relatedRouteIds.firstOrNull { id ->
                                        id == result.id
                                    } != null) {
                                    vm.launch(
                                        block = LoadRouteDirectionCoroutine(
                                            vm,
                                            result,
                                            s
                                        )
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val stops = target as RouteFragment
                // takeIf gives null for an out-of-range position, and as? gives null for rows that
                // are not StopData, so those clicks are ignored.
                val data = stops.adapter?.items?.takeIf { it.size > position }?.get(position) as? StopData
                if (data != null) {
                    // A click on the disruption icon shows that stop's disruptions and does not
                    // open the stop.
                    if (v.id == R.id.ic_disruption) {
                        stops.disruptionsHelper.showDisruptions(stops.activity!!, data.disruptions)
                    } else {
                        (stops.mRouteViewModel.selectedLine.value as RouteData?)?.let { mId ->
                            val direction = data.direction
                                ?: stops.mRouteViewModel.selectedDirection.value!!
                            // When the stop has no direction, the view model's selected direction
                            // is used instead; extraId must be set on the selected line. After
                            // navigating, the first fully visible row is stored in
                            // mFragmentScrollPos under this fragment's simple class name.
                            stops.navigator.openStop(
                                mId.id,
                                mId.gtfsRouteId,
                                mId.shortName,
                                direction,
                                data.id,
                                data.gtfsStopId,
                                data.code,
                                mId.extraId!!,
                                data.occurrence
                            )
                            (stops.binding.list.layoutManager as? LinearLayoutManager)
                                ?.findFirstCompletelyVisibleItemPosition()
                                ?.let { f ->
                                    stops.mFragmentScrollPos[RouteFragment::class.java.simpleName] = f
                                }
                        }
                    }
                }
            }

            else -> {
                val stops = target as SearchRouteFragment
                val d = stops.mSearchRouteViewModel
                // The results are cast without a check, and each row is then dispatched on its
                // runtime type.
                val lineList = d.results.value as List<*>?
                if (lineList != null) {
                    if (lineList.size > position) {
                        val item = lineList[position] as ListItem?
                        if (item is RouteData) {
                            // A route opens its detail screen in the OUTBOUND direction. The
                            // scroll position is stored under the search fragment's class name
                            // before the selection is cleared.
                            val route = lineList[position] as RouteData
                            stops.run {
                                navigator.openRouteDetail(
                                    route.id, route.extraId!!, route.gtfsRouteId, route.shortName, DirectionType.OUTBOUND
                                )
                                (_binding!!.resultsList.layoutManager as? LinearLayoutManager)
                                    ?.findFirstCompletelyVisibleItemPosition()
                                    ?.let { f ->
                                        mFragmentScrollPos[SearchRouteFragment::class.java.simpleName] = f
                                    }
                                d.clearSelection()
                            }
                        } else if (item is AgencyGroupData) {
                            stops.run {
                                _binding!!.countText.sendAccessibilityEvent(8)
                                applyRouteColor(lineList[position] as AgencyData)
                                // The chosen group is pushed onto navStack before RouteCoroutine
                                // starts with the group's id.
                                d.navStack.push(lineList[position] as ListItem)
                                d.launch(
                                    block = RouteCoroutine(
                                        d, (lineList[position] as AgencyGroupData).id
                                    )
                                )
                                // The analytics label tells the group-list selection apart from
                                // the agency-list one tracked below.
                                getAnalytics().trackSelectContent("ListeAgences", "Horaire")
                            }
                        } else if (item is AgencyData) {
                            stops.run {
                                _binding!!.countText.sendAccessibilityEvent(8)
                                applyRouteColor(lineList[position] as AgencyData)
                                // The chosen agency is pushed onto navStack before
                                // StopScheduleCoroutine starts with the agency's id.
                                d.navStack.push(lineList[position] as ListItem)
                                d.launch(
                                    block = StopScheduleCoroutine(
                                        d, (lineList[position] as AgencyData).id
                                    )
                                )
                                getAnalytics().trackSelectContent("ListeLignes", "Horaire")
                                // An agency with no code is tracked as an empty string.
                                getAnalytics().trackAgencyCode((lineList[position] as AgencyData).code ?: "")
                            }
                        }
                    }
                    // This runs whenever results are present, even when position was out of range,
                    // and it expects secondListener to be a MainActivity.
                    stops.secondListener?.run {
                        (this as MainActivity).adjustAppBarHeight()
                    }
                }
            }
        }
    }
}
