/*
 * Tracks which screen the main navigator shows, so that map code can decide what to display. When
 * built, it subscribes a map-behaviour observer, made with this holder, to the navigator's
 * navigation events. That behaviour writes mapReady and currentMapRequest. The three query methods
 * read the navigator's latest navigation event directly rather than currentNavigationId. With no
 * event yet, the id is null and each query returns false.
 */
package app.map.element

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.meltario.station.FunctionObserver
import app.map.viewmodel.MapBehaviorLambda
import app.navigation5.MainNavigator
import app.navigation5.NavigationInfo
import javax.inject.Inject
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.NavigationId
import quebec.artm.chrono.ui.NavigationId.BOOKMARK_LIST
import quebec.artm.chrono.ui.NavigationId.FLEX_DETAIL
import quebec.artm.chrono.ui.NavigationId.MAIN
import quebec.artm.chrono.ui.NavigationId.NEARBY_LOCATION
import quebec.artm.chrono.ui.NavigationId.NEARBY_ROUTE
import quebec.artm.chrono.ui.NavigationId.SEARCH_LIST
import quebec.artm.chrono.ui.NavigationId.SEARCH_LOCATION
import quebec.artm.chrono.ui.NavigationId.SEARCH_ROUTE
import quebec.artm.chrono.ui.NavigationId.VEHICLE_SHARING_DETAIL

class NavigationStateHolder @Inject constructor(
    val activityContext: Context,
    val fragmentManager: FragmentManager,
    val navigator: MainNavigator
) {

    val navigationState = MutableLiveData<NavigationStateHolder>()

    // Set by the map behaviour on each screen change: whether it carries a request for the map, and that request.
    var mapReady = false
    /**
     * Starts as the HideIcon instance until the map behaviour sets a request.
     */
    var currentMapRequest: BaseIconState = HideIcon.instance

    var currentNavigationId: NavigationId = MAIN

    init {
        // observeForever ties the observer to no lifecycle, so it gets every navigation event for
        // as long as it stays registered.
        navigator.navigationEvents.observeForever(FunctionObserver(16, MapBehaviorLambda(this, 24)))
    }

    fun isMainOrBookmarkList(): Boolean {
        val navigationId = navigator.navigationEvents.value?.navigationId
        return navigationId == MAIN || navigationId == BOOKMARK_LIST
    }

    /**
     * True only on SEARCH_LOCATION, SEARCH_LIST or NEARBY_LOCATION while the latest search event
     * equals the idle search fragment id. A null search event casts to null and gives false.
     */
    fun isSearchIdle(): Boolean {
        return when (val navigationId = navigator.navigationEvents.value?.navigationId) {
            SEARCH_LOCATION, SEARCH_LIST, NEARBY_LOCATION -> {
                return if (navigator.searchEvents.value as Int? == R.id.fragment_search_idle) {
                    true
                } else {
                    false
                }
            }
            else -> false
        }

    }

    /**
     * Because && binds tighter than ||, SEARCH_ROUTE counts only when the transport type is BUS,
     * while MAIN, NEARBY_ROUTE, FLEX_DETAIL and VEHICLE_SHARING_DETAIL count for any transport
     * type.
     */
    fun isRouteOrMainScreen(): Boolean {
        val navigationId = navigator.navigationEvents.value?.navigationId
        return navigationId == MAIN || navigationId == NEARBY_ROUTE || navigationId == FLEX_DETAIL || navigationId == VEHICLE_SHARING_DETAIL
                ||  navigationId == SEARCH_ROUTE && navigator.transportType == TransportType.BUS
    }

}
