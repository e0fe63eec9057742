/*
 * Forwards navigation requests from the app's screens to two NavControllers, one for the bottom
 * sheet's content and one for the search bar area. Callers must assign bottomSheetNavController,
 * searchNavController and sharedViewSearch before any navigation method runs. Most bottom sheet
 * methods first read the current destination, either to skip pushing a screen that is already on
 * top or to choose the action that belongs to the screen being left. Back presses go through
 * navigateBack, which calls handleSearchBack so that a search bar step can be undone before the
 * sheet is popped. navigationEvents and searchEvents are LiveData holders exposed for observers,
 * and nothing in this class posts to them.
 */
package app.navigation5

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import javax.inject.Inject
import app.main.MainActions
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.navigation4.NearByActions
import navigation4.PlannerToolbarActions
import nearby.ActionNearbyToNearbyRoute
import nearby.NearbyActions
import positions.RouteActions
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.data.TransportType
import nearby.NearbyRouteArgs
import stopschedule.StopScheduleActions
import app.compose.ComposeUtils
import dralarix.DralaRixDetailActions

class MainNavigator @Inject constructor() {
    /**
     * Both controllers are lateinit, so calling any method that uses one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetNavController: NavController
    lateinit var searchNavController: NavController

    /**
     * Every search bar navigation pairs this view with its transitionName as navigator extras, so
     * the view must be set through setSharedView first.
     */
    lateinit var sharedViewSearch: View

    var transportType: TransportType? = null

    val navigationEvents = MutableLiveData<NavigationInfo>()
    /** The name the main screen's app-bar listener gives [navigationEvents]. */
    val currentDestination get() = navigationEvents
    val searchEvents = MutableLiveData<Any?>()

    fun setSharedView(sharedViewSearch: ConstraintLayout) {
        this.sharedViewSearch = sharedViewSearch
    }

    fun navigateToBixiAuth() {
        // From the vehicle sharing detail screen, the generated action of that screen is used.
        // From any other screen, the auth destination is opened by id with no arguments or
        // options.
        if (bottomSheetNavController.currentDestination?.id == R.id.fragment_vehicle_sharing_detail) {
            bottomSheetNavController.navigate(DralaRixDetailActions.actionFragmentDralaRixDetailToFragmentBixiAuth())
        } else {
            // make sure we add the same destination only once.
            if (bottomSheetNavController.currentDestination?.id == R.id.fragment_bixi_auth) {
                // Returning here keeps a second auth screen from being stacked on top of the
                // first.
                return
            }
            bottomSheetNavController.navigate(
                R.id.fragment_bixi_auth,
                null,
                null,
                null
            )
        }
    }

    fun openVehicleStation(stationId: String) {
        // Navigates through the generic station-detail action, with the station id as its
        // argument.
        bottomSheetNavController.navigate(NearByActions.genericGoToBixiDetail(stationId))
    }

    fun openVehicleBooking(stationId: String) {
        // make sure we add the same destination only once.
        if (bottomSheetNavController.currentDestination?.id == R.id.fragment_vehicle_sharing_booking) {
            return
        }
        bottomSheetNavController.navigate(NearByActions.genericGoToBixiBooking(stationId))
    }

    fun navigateToNearbyRoute(
        latitude: Double,
        longitude: Double,
        isStopLocation: Boolean
    ) {
        // When the nearby route screen is already shown, its generated action takes the
        // coordinates as Float. The Doubles are narrowed, so 45.50171234 becomes the nearest
        // Float. On any other screen, the arguments are built from the Double values.
        if (bottomSheetNavController.currentDestination?.id == R.id.fragment_nearby_route) {
            bottomSheetNavController.navigate(
                ActionNearbyToNearbyRoute(
                    latitude.toFloat(),
                    longitude.toFloat(),
                    isStopLocation
                )
            )
            // Without this return, the call would fall through and push the nearby route screen a
            // second time.
            return
        }
        bottomSheetNavController.navigate(
            R.id.fragment_nearby_route,
            NearbyRouteArgs.createFragmentArgs(
                latitude,
                longitude,
                isStopLocation
            ),
            null,
            null
        )
    }

    fun showPlannerResult(planning: Planning) {
        val directions = NearByActions.genericGoToPlannerSummary(planning)
        // replace any previous summary on the back stack
        val builder = PopUpOptionsBuilder()
        // Popping up to the summary inclusively removes the old summary and everything above it
        // before the new summary is pushed, so at most one summary stays on the stack. Because
        // popUpToSaveState is false, the state of the removed screens is discarded.
        builder.popUpToId = R.id.fragment_planner_result_summary
        builder.popUpToRoute = null
        builder.popUpToInclusive = true
        builder.popUpToSaveState = false
        val navOptions = builder.build()
        // Navigating by action id with an explicit NavOptions applies these pop rules in place of
        // any options the action defines. The arguments still come from the generated directions.
        bottomSheetNavController.navigate(
            R.id.generic_go_to_planner_summary,
            directions.arguments,
            navOptions,
            null
        )
        // make sure we have the planner toolbar set in case it's missing.
        if (searchNavController.currentDestination?.id != R.id.fragment_planner_toolbar) openPlannerToolbar(planning)
    }

    /**
     * Returns true only when it consumes the back press by closing the fullscreen search. From the
     * planner toolbar, it pops the search stack to idle but returns false, so the caller still
     * pops the bottom sheet. Any other destination, including none, changes nothing.
     */
    fun handleSearchBack(): Boolean {
        return when (searchNavController.currentDestination?.id) {
            R.id.fragment_search_fullscreen -> {
                searchNavController.popBackStack()
                true
            }
            R.id.fragment_planner_toolbar -> {
                // go to idle
                searchNavController.popBackStack(R.id.fragment_search_idle, false)
                false
            }
            else -> {
                false
            }
        }
    }

    fun openRouteDetail(
        routeId: Long,
        agencyId: Long,
        gtfsRouteId: String,
        shortName: String,
        directionType: DirectionType
    ) {
        // Any route screen on top blocks this call, including a route screen for another routeId,
        // so the new route's arguments are dropped.
        if (bottomSheetNavController.currentDestination?.id == R.id.fragment_route) {
            return
        }
        bottomSheetNavController.navigate(
            RouteActions.actionGlobalFragmentRoute(
                routeId = routeId,
                gtfsRouteId = gtfsRouteId,
                agencyId = agencyId,
                shortName = shortName,
                directionType = directionType
            )
        )
    }

    fun openRalriVioNearby() {
        bottomSheetNavController.navigate(
            ActionOnlyNavDirections(R.id.generic_go_to_sale_point_nearby)
        )
    }

    fun openSearchFullscreen() {
        // The fullscreen and idle search screens are both opened with the shared view as a
        // transition element. Neither call checks whether that screen is already current.
        searchNavController.navigate(
            R.id.fragment_search_fullscreen, null, null,
            ComposeUtils.navigatorExtras(
                sharedViewSearch to sharedViewSearch.transitionName
            )
        )
    }

    fun openSearchIdle() {
        searchNavController.navigate(
            R.id.fragment_search_idle, null, null,
            ComposeUtils.navigatorExtras(
                sharedViewSearch to sharedViewSearch.transitionName
            )
        )
    }

    fun openStop(
        routeId: Long,
        gtfsRouteId: String,
        routeShortName: String,
        directionType: DirectionType,
        stopId: Long,
        gtfsStopId: String,
        stopCode: String,
        agencyId: Long,
        occurrence: Int
    ) {
        // Each branch uses the stop-schedule action of the screen currently on top, with identical
        // arguments. From any other destination, or when there is none, nothing happens.
        when (bottomSheetNavController.currentDestination?.id) {
            R.id.fragment_main -> {
                bottomSheetNavController.navigate(
                    MainActions.actionMainToStopSchedule(
                        routeId = routeId,
                        gtfsRouteId = gtfsRouteId,
                        directionType = directionType,
                        stopId = stopId,
                        gtfsStopId = gtfsStopId,
                        routeShortName = routeShortName,
                        stopCode = stopCode,
                        occurrence = occurrence,
                        agencyId = agencyId
                    )
                )
            }
            R.id.fragment_route -> {
                bottomSheetNavController.navigate(
                    RouteActions.actionRouteToStopSchedule(
                        routeId = routeId,
                        gtfsRouteId = gtfsRouteId,
                        directionType = directionType,
                        stopId = stopId,
                        gtfsStopId = gtfsStopId,
                        routeShortName = routeShortName,
                        stopCode = stopCode,
                        occurrence = occurrence,
                        agencyId = agencyId
                    )
                )
            }
            R.id.fragment_stop_schedule -> {
                // When a stop schedule is already showing, its own pop action is used to open the
                // new stop.
                bottomSheetNavController.navigate(
                    StopScheduleActions.actionFragmentStopSchedulePop(
                        routeId = routeId,
                        gtfsRouteId = gtfsRouteId,
                        directionType = directionType,
                        stopId = stopId,
                        gtfsStopId = gtfsStopId,
                        routeShortName = routeShortName,
                        stopCode = stopCode,
                        occurrence = occurrence,
                        agencyId = agencyId
                    )
                )
            }
            R.id.fragment_nearby_route -> {
                bottomSheetNavController.navigate(
                    NearbyActions.actionNearbyRouteToStopSchedule(
                        routeId = routeId,
                        gtfsRouteId = gtfsRouteId,
                        directionType = directionType,
                        stopId = stopId,
                        gtfsStopId = gtfsStopId,
                        routeShortName = routeShortName,
                        stopCode = stopCode,
                        occurrence = occurrence,
                        agencyId = agencyId
                    )
                )
            }
        }
    }

    fun openPlannerToolbar(planning: Planning) {
        // Navigates by action id, with the arguments taken from the generated directions. No
        // duplicate check happens here; showPlannerResult does that check before calling this
        // method.
        searchNavController.navigate(
            R.id.genericPlannerToolbar,
            PlannerToolbarActions.genericPlannerToolbar(planning).arguments,
            null,
            ComposeUtils.navigatorExtras(
                sharedViewSearch to sharedViewSearch.transitionName
            )
        )
    }

    /** Home: the search bar goes back to its idle state (MainActivity has popped the sheet to fragment_main). */
    fun showHome() {
        // Pops the search stack back to the idle screen and keeps it, like the planner toolbar
        // branch of handleSearchBack.
        searchNavController.popBackStack(R.id.fragment_search_idle, false)
    }

    fun navigateBack() {
        // Planner detail and bike auth pop only the sheet. The summary and every other screen
        // first let the search bar handle the press and pop the sheet only if handleSearchBack
        // returns false. For example, with the sheet on the summary and the search bar on the
        // planner toolbar, search returns to idle and the summary is popped. With fullscreen
        // search open, only the search closes.
        when (bottomSheetNavController.currentDestination?.id) {
            R.id.fragment_planner_result_detail -> {
                bottomSheetNavController.popBackStack()
            }
            R.id.fragment_planner_result_summary -> {
                if (handleSearchBack().not()) {
                    bottomSheetNavController.popBackStack()
                }
            }
            R.id.fragment_bixi_auth -> {
                bottomSheetNavController.popBackStack()
            }
            else -> if (handleSearchBack().not()) {
                bottomSheetNavController.popBackStack()
            }
        }
    }
}

fun MainNavigator.resetBottomSheet() {
    // As an extension function, this can only use the public bottomSheetNavController, which it
    // sends through the global reset action.
    bottomSheetNavController.navigate(NearByActions.actionGlobalFragmentBottomSheetReset())
}
