/*
 * Lookup table built once at class load. A switch on an ActionType reads that constant's ordinal
 * here and gets 1 for SCHEDULE, 2 for URL and 0 for any other constant. Each entry is guarded on
 * its own, so a constant that is absent at run time leaves its slot at 0 instead of failing
 * initialization.
 */
package app.cardinfo;

import chrono.artm.quebec.chronoapiclient.data.domain.ActionType;

// Maps ActionType ordinals to switch case numbers.
public abstract class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$chrono$artm$quebec$chronoapiclient$data$domain$ActionType;

    static {
        int[] map = new int[ActionType.values().length];
        try {
            map[ActionType.SCHEDULE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ActionType.URL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$chrono$artm$quebec$chronoapiclient$data$domain$ActionType = map;
    }
}
