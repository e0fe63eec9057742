/*
 * Built once during class initialization: an array sized to the enum's constant count, with
 * PRIMARY_ACTION set to 1, SECONDARY_ACTION to 2, DISMISS to 3 and any other constant left at 0.
 */
package base;

import quebec.artm.chrono.ui.error.ErrorResponse;

// Maps ErrorResponse ordinals to the case labels of switches over it.
public abstract class ErrorResponseMapping {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$error$ErrorResponse;

    static {
        int[] iArr = new int[ErrorResponse.values().length];
        // Each entry is guarded separately, so a constant missing from the enum at run time leaves
        // its slot at 0 instead of failing initialization.
        try {
            iArr[ErrorResponse.PRIMARY_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ErrorResponse.SECONDARY_ACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ErrorResponse.DISMISS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$quebec$artm$chrono$ui$error$ErrorResponse = iArr;
    }
}
