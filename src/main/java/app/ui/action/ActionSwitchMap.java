package app.ui.action;

import alert.Action;

/** Ordinal lookup table for switches over {@link Action}. */
public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$alert$Action;

    static {
        // Only the two listed actions get nonzero values. Any other Action maps to 0 and matches
        // no case.
        int[] map = new int[Action.values().length];
        try {
            map[Action.ON_PRIMARY_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Action.ON_SECONDARY_ACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$alert$Action = map;
    }
}
