/*
 * Forwards navigation controller destination changes to a MainNavigator. With kind 0, the
 * destination's numeric id is matched to a NavigationId entry, and a NavigationInfo holding that
 * entry and the arguments is written to holder.navigationEvents. With any other kind, the raw id
 * is written to holder.searchEvents.
 */
package app.navigation5

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import quebec.artm.chrono.ui.NavigationId

class NavDestinationListener(
    private val holder: MainNavigator,
    private val kind: Int,
) : NavController.OnDestinationChangedListener {
    /**
     * Runs on every destination change. The kind passed at construction picks which of the
     * holder's two values is overwritten, and the other value is left as it was.
     */
    override fun onDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (kind) {
            0 -> {
                // The value is replaced, not queued, and the Bundle is passed on as given,
                // including null.
                holder.navigationEvents.value =
                    NavigationInfo(
                        navigationId = when (destination.id) {
                            NavigationId.MAIN.id -> NavigationId.MAIN
                            NavigationId.VEHICLE_SHARING_DETAIL.id -> NavigationId.VEHICLE_SHARING_DETAIL
                            NavigationId.VEHICLE_SHARING_BOOKING.id -> NavigationId.VEHICLE_SHARING_BOOKING
                            NavigationId.BIXI_AUTH.id -> NavigationId.BIXI_AUTH
                            NavigationId.NEARBY_ROUTE.id -> NavigationId.NEARBY_ROUTE
                            NavigationId.STOP_SCHEDULE.id -> NavigationId.STOP_SCHEDULE
                            NavigationId.PLANNED_TRIP.id -> NavigationId.PLANNED_TRIP
                            NavigationId.ROUTE.id -> NavigationId.ROUTE
                            NavigationId.PLANNER_RESULT.id -> NavigationId.PLANNER_RESULT
                            NavigationId.PLANNER_DETAIL_RESULT.id -> NavigationId.PLANNER_DETAIL_RESULT
                            NavigationId.SEARCH_ROUTE.id -> NavigationId.SEARCH_ROUTE
                            NavigationId.BOOKMARK_LIST.id -> NavigationId.BOOKMARK_LIST
                            NavigationId.FLEX_DETAIL.id -> NavigationId.FLEX_DETAIL
                            NavigationId.FLEX_NEARBY.id -> NavigationId.FLEX_NEARBY
                            NavigationId.MELTARIO_STATION_BOOKING.id -> NavigationId.MELTARIO_STATION_BOOKING
                            NavigationId.MELTARIO_MAIN.id -> NavigationId.MELTARIO_MAIN
                            NavigationId.MELTARIO_STATION_AVAILABLE_VEHICLES.id -> NavigationId.MELTARIO_STATION_AVAILABLE_VEHICLES
                            NavigationId.SALE_POINT_NEARBY.id -> NavigationId.SALE_POINT_NEARBY
                            NavigationId.MELTARIO_STATION_VEHICLE_DETAIL.id -> NavigationId.MELTARIO_STATION_VEHICLE_DETAIL
                            NavigationId.MELTARIO_STATION_BOOKINGS.id -> NavigationId.MELTARIO_STATION_BOOKINGS
                            NavigationId.MELTARIO_STATION_BOOKING_DETAIL.id -> NavigationId.MELTARIO_STATION_BOOKING_DETAIL
                            NavigationId.MELTARIO_STATION_BOOKING_UPDATE.id -> NavigationId.MELTARIO_STATION_BOOKING_UPDATE
                            else -> throw IllegalArgumentException("unknown destination id")
                        },
                        args = arguments
                    )
            }
            else -> {
                // This path skips the enum lookup, so any id is published here without error.
                holder.searchEvents.value = destination.id
            }
        }
    }
}
