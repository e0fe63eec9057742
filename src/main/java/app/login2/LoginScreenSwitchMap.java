/*
 * Builds at class load an int table indexed by LoginScreenId ordinal. It numbers LOGIN, PASSWORD,
 * CREATE, UPDATE, DELETE_REASON and DELETE as 1 to 6, in that order, for use by a switch.
 */
package app.login2;

import quebec.artm.chrono.ui.account.LoginScreenId;

public abstract class LoginScreenSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$account$LoginScreenId;

    static {
        // Constants not listed keep 0. A constant missing at run time is skipped by its catch
        // rather than failing class initialization.
        int[] map = new int[LoginScreenId.values().length];
        try {
            map[LoginScreenId.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoginScreenId.PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoginScreenId.CREATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoginScreenId.UPDATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoginScreenId.DELETE_REASON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoginScreenId.DELETE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ui$account$LoginScreenId = map;
    }
}
