/*
 * Maps seven MELTARIO_-prefixed ErrorType constants to the case numbers 1 to 7 by ordinal, so a
 * switch over an ErrorType can branch on a small, dense number. Any other constant reads 0.
 */
package app.ui.action;

import ui.bottomsheet.ErrorType;

/** Ordinal lookup table for switches over {@link ErrorType}. */
public abstract class MeltarioErrorSwitchMap {
    public static final int[] $SwitchMap$alert$CommunautoError;

    static {
        // The array length equals the enum's constant count, so the table also holds a 0 slot for
        // every ErrorType outside the seven listed here.
        int[] map = new int[ErrorType.values().length];
        try {
            map[ErrorType.MELTARIO_CONFIGURATION_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.MELTARIO_STATION_OVERLAPS_BOOKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.MELTARIO_STATION_TOO_CLOSE_BOOKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.MELTARIO_NOT_LOGGED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.MELTARIO_STATION_VEHICLE_NOT_AVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.MELTARIO_STATION_AUTHENTICATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$alert$CommunautoError = map;
    }
}
