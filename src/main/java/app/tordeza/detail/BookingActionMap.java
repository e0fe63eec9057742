/*
 * Builds at class load a table from BookingAction ordinal to case numbers 1 to 10, so code can
 * branch on a booking action through an array lookup.
 */
package app.tordeza.detail;

import booking.BookingAction;

/**
 * Switch lookup table indexed by BookingAction ordinal.
 */
public abstract class BookingActionMap {
    public static final int[] $SwitchMap$booking$BookingAction;

    static {
        // Actions absent from the list below keep slot 0, a value none of the entries use.
        int[] map = new int[BookingAction.values().length];
        try {
            // Each entry has its own try, so if one constant is missing from the enum at run time,
            // only that slot stays 0 and the others are still filled.
            map[BookingAction.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingAction.CANCEL_AND_BOOK_FLEX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingAction.OPEN_CHRONO_CONTACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingAction.RETRY_CANCEL_BOOKING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingAction.CONTACT_MELTARIO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingAction.RETRY_UNLOCK_TRIP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingAction.RETRY_UNLOCK_BAD_REQUEST_TRIP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingAction.RETRY_LOCK_TRIP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingAction.RETRY_LOCK_BAD_REQUEST_TRIP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[BookingAction.UPDATE_FLEX_NEARBY_RESULT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$booking$BookingAction = map;
    }
}
