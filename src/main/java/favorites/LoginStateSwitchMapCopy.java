/*
 * Separate array with the same LoginState numbering as LoginStateSwitchMap, LOGGED_IN 1 and
 * LOGGED_OUT 2, so switches using either table branch the same way.
 */
package favorites;

import auth.LoginState;

/** Ordinal lookup table for switches over {@link LoginState}. */
public abstract class LoginStateSwitchMapCopy {
    public static final int[] $SwitchMap$auth$LoginState;

    static {
        int[] map = new int[LoginState.values().length];
        try {
            map[LoginState.LOGGED_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoginState.LOGGED_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$auth$LoginState = map;
    }
}
