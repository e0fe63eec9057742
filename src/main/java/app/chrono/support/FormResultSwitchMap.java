/*
 * Maps FormValidationHelper.Result ordinals to case numbers: EMPTY to 1, FALSE to 2 and every
 * other result to 0. A constant absent at run time is skipped and left at 0.
 */
package app.chrono.support;

import quebec.artm.chrono.helpers.FormValidationHelper;

public abstract class FormResultSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$helpers$FormValidationHelper$Result;

    static {
        int[] map = new int[FormValidationHelper.Result.values().length];
        try {
            map[FormValidationHelper.Result.EMPTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FormValidationHelper.Result.FALSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$helpers$FormValidationHelper$Result = map;
    }
}
