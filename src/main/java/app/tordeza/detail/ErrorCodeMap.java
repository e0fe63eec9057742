/*
 * Builds at class load a table from ErrorCode ordinal to case numbers 1 to 14, one per listed
 * code, so callers can branch on an error code through an array index. The two Meltario codes take
 * 1 and 2, the vehicle codes 3 to 5, and the Flex booking codes 6 to 14.
 */
package app.tordeza.detail;

import dialog.ErrorCode;

/**
 * Switch lookup table indexed by ErrorCode ordinal.
 */
public abstract class ErrorCodeMap {
    public static final int[] $SwitchMap$dialog$ErrorCode;

    static {
        // The length equals the enum's constant count, so every ordinal is a valid index, and
        // codes not listed keep 0.
        int[] map = new int[ErrorCode.values().length];
        try {
            map[ErrorCode.MELTARIO_NOT_LOGGED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.MELTARIO_CONFIGURATION_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.VEHICLE_NO_LONGER_AVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.VEHICLE_IN_USE_CANCEL_BOOKING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.VEHICLE_PROVIDER_NOT_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.FLEX_NO_RIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.FLEX_BAD_REQUEST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.FLEX_UNLOCK_TECHNICAL_PROBLEM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.FLEX_RENTAL_NOT_FOUND.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.FLEX_UNLOCK_USER_WRONG_PLATE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.UNLOCK_LOCK_FLEX_BOOKING_UNCOMPLETED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.CANCEL_AND_BOOK_FLEX.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.CANCEL_FLEX_BOOKING.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorCode.FINISH_FLEX_BOOKING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all fourteen entries have been tried, so readers see
        // the finished table.
        $SwitchMap$dialog$ErrorCode = map;
    }
}
