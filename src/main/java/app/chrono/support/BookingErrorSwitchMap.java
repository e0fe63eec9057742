/*
 * Builds, once at class load, a table that turns CarSharingError constants into case numbers 1 to
 * 19, indexed by each constant's ordinal. Constants not listed keep 0, which matches none of the
 * numbered cases. The finished array is shared through the public static field by any code that
 * branches on these errors.
 */
package app.chrono.support;

import carsharing.CarSharingError;

public abstract class BookingErrorSwitchMap {
    /**
     * Indexed by CarSharingError.ordinal(). For example, whatever ordinal FLEX_NO_RIGHT has, that
     * slot holds 16.
     */
    public static final int[] $SwitchMap$carsharing$CarSharingError;

    static {
        // Sized from values() at run time, so every ordinal of the loaded enum is a valid index
        // and unlisted constants default to 0.
        int[] map = new int[CarSharingError.values().length];
        // Each assignment has its own try. A constant missing from the loaded CarSharingError
        // throws NoSuchFieldError for that entry only, so that slot stays 0 and the later entries
        // are still filled.
        try {
            map[CarSharingError.MELTARIO_UNAUTHORIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.MULTIPLE_BOOKING_CREATE_BOOKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.VEHICLE_IN_USE_CANCEL_BOOKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.VEHICLE_PROVIDER_NOT_FOUND_CANCEL_BOOKING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.MELTARIO_ACCOUNT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.MELTARIO_STATION_ACCOUNT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.VEHICLE_NOT_AVAILABLE_CREATE_BOOKING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.MELTARIO_STATION_VEHICLE_NOT_AVAILABLE_CREATE_BOOKING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.MELTARIO_STATION_OVERLAPS_BOOKING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.MELTARIO_STATION_OVERLAPS_BOOKING_UPDATE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.MELTARIO_STATION_BOOKING_TOO_CLOSE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.MELTARIO_LOCK_UNAUTHORIZED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.MELTARIO_UNLOCK_UNAUTHORIZED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.MELTARIO_STATION_BOOKING_UPDATE_FAILED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.FLEX_BAD_REQUEST.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.FLEX_NO_RIGHT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.FLEX_UNLOCK_TECHNICAL_PROBLEM.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.FLEX_UNLOCK_USER_WRONG_PLATE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[CarSharingError.FLEX_RENTAL_NOT_FOUND.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is set. Class initialization finishes before other code
        // can read the field.
        $SwitchMap$carsharing$CarSharingError = map;
    }
}
