/*
 * Builds a table when the class initializes, indexed by NavigationId ordinal, that gives 22
 * destinations the numbers 1 to 22 in the order written here, from NEARBY_ROUTE to
 * SALE_POINT_NEARBY; every other constant keeps 0.
 */
package app.map.element;

import quebec.artm.chrono.ui.NavigationId;

public abstract class NavigationIdMapping {

    /**
     * Indexing by MAIN.ordinal() yields 2 and by ROUTE.ordinal() yields 6, wherever those
     * constants sit in the enum's own order.
     */
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$NavigationId;

    static {
        // The length comes from values().length, so every ordinal is a valid index, and any enum
        // constant not listed below simply has a 0 slot.
        int[] mapping = new int[NavigationId.values().length];
        // Each assignment has its own try, so a constant that is absent at run time throws a
        // NoSuchFieldError that is caught, leaving only that slot at 0 and the rest of the table
        // intact.
        try {
            mapping[NavigationId.NEARBY_ROUTE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.MAIN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.VEHICLE_SHARING_DETAIL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.PLANNER_RESULT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.SEARCH_ROUTE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.ROUTE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.STOP_SCHEDULE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.PLANNED_TRIP.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.PLANNER_DETAIL_RESULT.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.VEHICLE_SHARING_BOOKING.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.BIXI_AUTH.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.BOOKMARK_LIST.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.FLEX_DETAIL.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.FLEX_NEARBY.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        // The seven MELTARIO destinations take 15 through 21, and SALE_POINT_NEARBY takes the last
        // number, 22.
        try {
            mapping[NavigationId.MELTARIO_STATION_BOOKING.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.MELTARIO_STATION_BOOKINGS.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.MELTARIO_MAIN.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.MELTARIO_STATION_AVAILABLE_VEHICLES.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.MELTARIO_STATION_VEHICLE_DETAIL.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.MELTARIO_STATION_BOOKING_DETAIL.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.MELTARIO_STATION_BOOKING_UPDATE.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationId.SALE_POINT_NEARBY.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        // Assigned after all entries, so the final field never refers to a partly filled table.
        $SwitchMap$quebec$artm$chrono$ui$NavigationId = mapping;
    }
}
