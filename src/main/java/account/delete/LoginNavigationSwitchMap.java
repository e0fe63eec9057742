/*
 * Builds a LoginNavigation lookup with its own set of constants: FINISH is 1, DELETE_SUCCESS 2 and
 * FORGOTTEN_PASSWORD 3, while any other constant reads 0.
 */
package account.delete;

import quebec.artm.chrono.ui.login.LoginNavigation;

/** Ordinal lookup table for switches over {@link LoginNavigation}. */
public abstract class LoginNavigationSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$login$LoginNavigation;

    static {
        int[] map = new int[LoginNavigation.values().length];
        try {
            map[LoginNavigation.FINISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbering belongs to this table only: 2 means DELETE_SUCCESS here, but
            // DELETE_ACCOUNT in DeleteAccountNavigationSwitchMap.
            map[LoginNavigation.DELETE_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoginNavigation.FORGOTTEN_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ui$login$LoginNavigation = map;
    }
}
