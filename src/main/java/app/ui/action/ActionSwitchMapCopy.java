/*
 * Keeps its own separate array with the same ActionType2 numbering as ActionSwitchMap:
 * ON_PRIMARY_ACTION is 1, ON_SECONDARY_ACTION is 2 and anything else is 0.
 */
package app.ui.action;

import ui.bottomsheet.ActionType2;

/** Ordinal lookup table for switches over {@link ActionType2}. */
public abstract class ActionSwitchMapCopy {
    public static final int[] $SwitchMap$alert$Action;

    static {
        int[] map = new int[ActionType2.values().length];
        try {
            map[ActionType2.ON_PRIMARY_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActionType2.ON_SECONDARY_ACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$alert$Action = map;
    }
}
