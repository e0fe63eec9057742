/*
 * Links each screen of the app's navigation to the resource id of its fragment destination, with
 * one Int per constant. Four constants share View.NO_ID, so a search over values() for an id equal
 * to NO_ID would stop at the first of them, PLANNER_SUGGESTION.
 */
package quebec.artm.chrono.ui

import android.view.View
import quebec.artm.chrono.R

/**
 * id is an R.id value, or View.NO_ID (-1) when the screen has no destination; generated resource
 * ids are positive, so they never equal NO_ID.
 */
enum class NavigationId(val id: Int) {
    MAIN(R.id.fragment_main),
    VEHICLE_SHARING_DETAIL(R.id.fragment_vehicle_sharing_detail),
    VEHICLE_SHARING_BOOKING(R.id.fragment_vehicle_sharing_booking),
    BIXI_AUTH(R.id.fragment_bixi_auth),
    NEARBY_ROUTE(R.id.fragment_nearby_route),
    STOP_SCHEDULE(R.id.fragment_stop_schedule),
    PLANNED_TRIP(R.id.fragment_planned_trip),
    ROUTE(R.id.fragment_route),
    PLANNER_RESULT(R.id.fragment_planner_result_summary),
    PLANNER_DETAIL_RESULT(R.id.fragment_planner_result_detail),
    BOOKMARK_LIST(R.id.fragment_bookmark_list),
    SEARCH_ROUTE(R.id.fragment_search_route),
    // Read by the planner toolbar and the map's search state; no destination of this version's graphs has
    // them (NavDestinationListener maps none to them), hence no id.
    PLANNER_SUGGESTION(View.NO_ID),
    SEARCH_LOCATION(View.NO_ID),
    SEARCH_LIST(View.NO_ID),
    NEARBY_LOCATION(View.NO_ID),
    FLEX_DETAIL(R.id.fragment_flex_detail),
    FLEX_NEARBY(R.id.fragment_flex_nearby),
    MELTARIO_STATION_BOOKING(R.id.fragment_meltario_station_booking),
    // Meltario
    MELTARIO_MAIN(R.id.fragment_meltario_main),
    MELTARIO_STATION_AVAILABLE_VEHICLES(R.id.fragment_meltario_station_available_vehicles),
    MELTARIO_STATION_VEHICLE_DETAIL(R.id.fragment_meltario_station_vehicle_detail),
    MELTARIO_STATION_BOOKINGS(R.id.fragment_meltario_station_bookings),
    MELTARIO_STATION_BOOKING_DETAIL(R.id.fragment_meltario_station_booking_detail),
    MELTARIO_STATION_BOOKING_UPDATE(R.id.fragment_meltario_station_booking_update),
    /**
     * The semicolon ends the constant list, and it is required because the companion object
     * follows.
     */
    SALE_POINT_NEARBY(R.id.fragment_sale_point_nearby);

    companion object
}
