/*
 * Fills an array once, at class initialization, mapping NavigationId ordinals to case numbers:
 * MAIN to 1, ROUTE to 2 and STOP_SCHEDULE to 3. All other constants stay 0.
 */
package obnevio;

import quebec.artm.chrono.ui.NavigationId;

/**
 *  Ordinal lookup table for switches over {@link NavigationId}.
 * */
public abstract class NavigationSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$NavigationId;

    static {
        // Sizing by values() makes every ordinal a valid index, and each try stops a
        // NoSuchFieldError from aborting the remaining entries.
        int[] navigationIds = new int[NavigationId.values().length];
        try {
            navigationIds[NavigationId.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            navigationIds[NavigationId.ROUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            navigationIds[NavigationId.STOP_SCHEDULE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ui$NavigationId = navigationIds;
    }
}
