/*
 * Maps OpusScreenId ordinals to switch case numbers when the class loads: DISPLAY becomes 1,
 * RECEIPT becomes 2, and any other constant stays 0.
 */
package app.ui.mapping;

import quebec.artm.chrono.ticketing.ui.opus.common.navigation.OpusScreenId;

public abstract class OpusScreenSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$opus$common$navigation$OpusScreenId;

    static {
        // Sized from values(). A constant missing at run time leaves its slot at 0, because the
        // NoSuchFieldError is caught.
        int[] screenMap = new int[OpusScreenId.values().length];
        try {
            screenMap[OpusScreenId.DISPLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            screenMap[OpusScreenId.RECEIPT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$quebec$artm$chrono$ticketing$ui$opus$common$navigation$OpusScreenId = screenMap;
    }
}
