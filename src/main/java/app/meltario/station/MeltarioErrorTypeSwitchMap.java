/*
 * Maps ErrorType ordinals to case numbers 1 through 6, in the order the six constants are assigned
 * below. Any ErrorType constant that is not assigned here, or that fails to resolve, reads 0, so a
 * switch driven by this table takes its default branch for it.
 */
package app.meltario.station;

import ui.bottomsheet.ErrorType;

public abstract class MeltarioErrorTypeSwitchMap {

    public static final int[] $SwitchMap$meltario$MeltarioErrorType;

    static {
        // Sizing from values() keeps every ErrorType ordinal in range, so lookups never go out of
        // bounds, even for unmapped constants.
        int[] ordinals = new int[ErrorType.values().length];
        // A constant missing at runtime simply stays unmapped.
        try {
            ordinals[ErrorType.MELTARIO_CONFIGURATION_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.MELTARIO_STATION_OVERLAPS_BOOKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.MELTARIO_STATION_TOO_CLOSE_BOOKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.MELTARIO_STATION_VEHICLE_NOT_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ErrorType.MELTARIO_STATION_AUTHENTICATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$meltario$MeltarioErrorType = ordinals;
    }

}
