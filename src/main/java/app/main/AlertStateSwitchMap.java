/*
 * Lookup table built once at class load that maps AppState ordinals to 1 for BACKGROUND and 2 for
 * FOREGROUND. Every other constant reads 0.
 */
package app.main;

import u8.AppState;

// Maps AppState ordinals to switch case numbers.
public abstract class AlertStateSwitchMap {
    public static final int[] $SwitchMap$u8$AppState;

    static {
        int[] map = new int[AppState.values().length];
        // Swallowing NoSuchFieldError leaves a missing constant's slot at 0 instead of failing
        // class initialization.
        try {
            map[AppState.BACKGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AppState.FOREGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$u8$AppState = map;
    }
}
