/*
 * Maps LoginState ordinals to case numbers, LOGGED_IN to 1 and LOGGED_OUT to 2, once when the
 * class initializes; other states read 0.
 */
package favorites;

import auth.LoginState;

/** Ordinal lookup table for switches over {@link LoginState}. */
public abstract class LoginStateSwitchMap {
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
