/*
 * Builds two static lookup tables when the class loads. Each table is indexed by an enum
 * constant's ordinal and holds a fixed case number counting up from 1, so switches over the
 * bottom-sheet action enum and the error-type enum can branch on a stable int. Any constant not
 * listed keeps 0.
 */
package app.ui.mapping;

import ui.bottomsheet.ErrorType;

import quebec.artm.chrono.ticketing.ui.opus.common.compose.BottomSheetActionItem;

public abstract class BottomSheetSwitchMap {
    /**
     * Indexed by BottomSheetActionItem ordinal, with MAIN mapped to 1 through HELP to 5. A lookup
     * for ANNOTED_STRING yields 3 whatever that constant's ordinal is.
     */
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$opus$common$compose$BottomSheetActionItem;
    /**
     * Indexed by ErrorType ordinal, with NFC_DISABLED at 1 through
     * OPUS_READING_ERROR_AFTER_LOADING at 13.
     */
    public static final int[] $SwitchMap$app$opus$OpusAlertType;

    static {
        // Sized from values(), so every ordinal of the enum as loaded at run time is a valid
        // index.
        int[] actionMap = new int[BottomSheetActionItem.values().length];
        // Each assignment sits in its own try block. If a constant is missing from the loaded
        // enum, the NoSuchFieldError is swallowed, that entry stays 0, and the remaining entries
        // are still filled.
        try {
            actionMap[BottomSheetActionItem.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMap[BottomSheetActionItem.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMap[BottomSheetActionItem.ANNOTED_STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMap[BottomSheetActionItem.CLOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMap[BottomSheetActionItem.HELP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$quebec$artm$chrono$ticketing$ui$opus$common$compose$BottomSheetActionItem = actionMap;
        // Filled the same way as actionMap; the case numbers follow the order written here, not
        // the enum's declaration order.
        int[] alertMap = new int[ErrorType.values().length];
        try {
            alertMap[ErrorType.NFC_DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.NFC_DISABLED_IN_READING_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.NFC_OFFLINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.NFC_UNAVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.OPUS_LOST_CONNECTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.CARD_STATUS_INFO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.OPUS_GENERIC_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.OPUS_TRANSACTION_FAILED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.OPUS_TRANSACTION_CANCELLED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.OPUS_APPLICATION_UNKNOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.OPUS_CARD_CHANGED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.OPUS_PAYMENT_GENERIC_ERROR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertMap[ErrorType.OPUS_READING_ERROR_AFTER_LOADING.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$opus$OpusAlertType = alertMap;
    }
}
