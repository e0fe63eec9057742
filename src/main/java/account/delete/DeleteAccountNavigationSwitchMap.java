/*
 * Maps LoginNavigation ordinals to case numbers, FINISH to 1 and DELETE_ACCOUNT to 2, in the
 * static initializer; every other constant reads as 0.
 */
package account.delete;

import quebec.artm.chrono.ui.login.LoginNavigation;

/** Ordinal lookup table for switches over {@link LoginNavigation}. */
public abstract class DeleteAccountNavigationSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$login$LoginNavigation;

    static {
        // The array is sized from values(), so every ordinal of the enum is a valid index.
        int[] map = new int[LoginNavigation.values().length];
        try {
            map[LoginNavigation.FINISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoginNavigation.DELETE_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ui$login$LoginNavigation = map;
    }
}
