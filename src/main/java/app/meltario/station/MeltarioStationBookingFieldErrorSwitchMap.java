/*
 * Maps MeltarioStationBookingFieldError ordinals to case numbers 1 through 4: the start date, end
 * date, start time and end time errors, in that order. Unassigned or unresolved constants read 0,
 * so a switch using this table falls to its default for them.
 */
package app.meltario.station;

import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFieldError;

public abstract class MeltarioStationBookingFieldErrorSwitchMap {

    public static final int[] $SwitchMap$quebec$artm$chrono$ui$meltario$station$MeltarioStationBookingFieldError;

    static {
        // Sizing from values() keeps every ordinal a valid index, so a lookup never throws for an
        // unmapped constant.
        int[] ordinals = new int[MeltarioStationBookingFieldError.values().length];
        // A constant missing at runtime simply stays unmapped.
        try {
            ordinals[MeltarioStationBookingFieldError.MELTARIO_STATION_START_DATE_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeltarioStationBookingFieldError.MELTARIO_STATION_END_DATE_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeltarioStationBookingFieldError.MELTARIO_STATION_START_TIME_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeltarioStationBookingFieldError.MELTARIO_STATION_END_TIME_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ui$meltario$station$MeltarioStationBookingFieldError = ordinals;
    }

}
