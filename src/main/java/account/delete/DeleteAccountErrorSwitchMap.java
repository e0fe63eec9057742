/*
 * Builds a table once, when the class initializes, indexed by ChronoDeleteError ordinal. It gives
 * TOO_MANY_ATTEMPT through BLOCK_ACCOUNT the case numbers 1 to 4 in the order written. Any
 * constant not listed keeps the default 0.
 */
package account.delete;

import app.error.ChronoDeleteError;

/** Ordinal lookup table for switches over {@link ChronoDeleteError}. */
public abstract class DeleteAccountErrorSwitchMap {
    public static final int[] $SwitchMap$model$DeleteAccountError;

    static {
        int[] map = new int[ChronoDeleteError.values().length];
        try {
            // Each entry has its own try, so a constant missing from the enum at run time skips
            // only its own slot and class initialization still completes.
            map[ChronoDeleteError.TOO_MANY_ATTEMPT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChronoDeleteError.LAST_ATTEMPT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChronoDeleteError.WRONG_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChronoDeleteError.BLOCK_ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$DeleteAccountError = map;
    }
}
