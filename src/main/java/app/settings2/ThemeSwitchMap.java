package app.settings2;

import app.theme.ThemeMode;

/**
 * A class to hold switch maps to be used with:
 * <pre>
 * {@code switch(enumValue) {...}}
 * </pre>
 */
public abstract class ThemeSwitchMap {
    public static final int[] $SwitchMap$theme$ThemeMode;

    static {
        // DARK_MODE maps to case 1 and LIGHT_MODE to case 2. Any other ThemeMode constant stays 0
        // and reaches the default branch.
        int[] themeModeMap = new int[ThemeMode.values().length];
        try {
            themeModeMap[ThemeMode.DARK_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[ThemeMode.LIGHT_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$theme$ThemeMode = themeModeMap;
    }
}
