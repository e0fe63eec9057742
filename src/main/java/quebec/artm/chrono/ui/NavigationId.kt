package quebec.artm.chrono.ui

import android.view.View
import quebec.artm.chrono.R.id as ViewIds

/**
 * Each constant holds the generated id of one navigation destination. Reordering the constants
 * changes their ordinals but not these ids.
 */
enum class NavigationId(val id: Int) {
    MAIN(ViewIds.fragment_main),
    VEHICLE_SHARING_DETAIL(ViewIds.fragment_vehicle_sharing_detail),
    VEHICLE_SHARING_BOOKING(ViewIds.fragment_vehicle_sharing_booking),
    BIXI_AUTH(ViewIds.fragment_bixi_auth),
    NEARBY_ROUTE(ViewIds.fragment_nearby_route),
    STOP_SCHEDULE(ViewIds.fragment_stop_schedule),
    PLANNED_TRIP(ViewIds.fragment_planned_trip),
    ROUTE(ViewIds.fragment_route),
    PLANNER_RESULT(ViewIds.fragment_planner_result_summary),
    PLANNER_DETAIL_RESULT(ViewIds.fragment_planner_result_detail),
    BOOKMARK_LIST(ViewIds.fragment_bookmark_list),
    SEARCH_ROUTE(ViewIds.fragment_search_route),
    // Read by the planner toolbar and the map's search state; no destination of this version's graphs has
    // them (NavDestinationListener maps none to them), hence no id.
    PLANNER_SUGGESTION(View.NO_ID),
    SEARCH_LOCATION(View.NO_ID),
    SEARCH_LIST(View.NO_ID),
    NEARBY_LOCATION(View.NO_ID),
    FLEX_DETAIL(ViewIds.fragment_flex_detail),
    FLEX_NEARBY(ViewIds.fragment_flex_nearby),
    MELTARIO_STATION_BOOKING(ViewIds.fragment_meltario_station_booking),
    // Meltario
    MELTARIO_MAIN(ViewIds.fragment_meltario_main),
    MELTARIO_STATION_AVAILABLE_VEHICLES(ViewIds.fragment_meltario_station_available_vehicles),
    MELTARIO_STATION_VEHICLE_DETAIL(ViewIds.fragment_meltario_station_vehicle_detail),
    MELTARIO_STATION_BOOKINGS(ViewIds.fragment_meltario_station_bookings),
    MELTARIO_STATION_BOOKING_DETAIL(ViewIds.fragment_meltario_station_booking_detail),
    MELTARIO_STATION_BOOKING_UPDATE(ViewIds.fragment_meltario_station_booking_update),
    SALE_POINT_NEARBY(ViewIds.fragment_sale_point_nearby);

    /**
     * An empty companion object, kept so that extension functions can be declared on
     * NavigationId's companion.
     */
    companion object
}
