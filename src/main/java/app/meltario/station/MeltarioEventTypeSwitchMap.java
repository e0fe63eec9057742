/*
 * Maps BookingEvent ordinals to case numbers 1 through 5, in the order the five constants are
 * assigned below. Unassigned or unresolved constants read 0, so a switch using this table falls to
 * its default for them.
 */
package app.meltario.station;

import app.error.BookingEvent;

public abstract class MeltarioEventTypeSwitchMap {

    public static final int[] $SwitchMap$agency$CommunautoEventType;

    static {
        // Sizing from values() keeps every BookingEvent ordinal a valid index.
        int[] ordinals = new int[BookingEvent.values().length];
        // A constant missing at runtime simply stays unmapped.
        try {
            ordinals[BookingEvent.CONTACT_MELTARIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BookingEvent.CANCEL_OVERLAPPING_BOOKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BookingEvent.UPDATE_STATION_RESULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BookingEvent.CHANGE_BOOKING_HOURS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BookingEvent.LOGIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$agency$CommunautoEventType = ordinals;
    }

}
