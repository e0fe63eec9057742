/*
 * Numbers five BookingEvent constants from 1 to 5 by ordinal, CONTACT_MELTARIO through LOGIN, in a
 * table built once in the static block. Any other constant reads 0.
 */
package app.ui.action;

import app.error.BookingEvent;

/** Ordinal lookup table for switches over {@link BookingEvent}. */
public abstract class BookingEventSwitchMap {
    public static final int[] $SwitchMap$model$BookingEvent;

    static {
        int[] map = new int[BookingEvent.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves only that slot
        // 0 instead of failing class initialization.
        try {
            map[BookingEvent.CONTACT_MELTARIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingEvent.CANCEL_OVERLAPPING_BOOKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingEvent.UPDATE_STATION_RESULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingEvent.CHANGE_BOOKING_HOURS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingEvent.LOGIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$BookingEvent = map;
    }
}
