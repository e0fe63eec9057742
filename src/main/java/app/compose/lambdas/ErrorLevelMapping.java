/*
 * Static table indexed by ErrorLevel ordinal: ERROR gives 1, INFO gives 2, and any other constant
 * gives 0.
 */
package app.compose.lambdas;

import opus.ErrorLevel;

public abstract class ErrorLevelMapping {

    public static final int[] $SwitchMap$opus$ErrorLevel;

    static {
        int[] mapping = new int[ErrorLevel.values().length];
        // Each entry has its own try, so a missing constant skips only that entry.
        try {
            mapping[ErrorLevel.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ErrorLevel.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$opus$ErrorLevel = mapping;
    }
}
