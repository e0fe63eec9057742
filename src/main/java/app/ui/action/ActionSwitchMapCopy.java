package app.ui.action;

import alert.Action;

/** Ordinal lookup table for switches over {@link Action}. */
public abstract class ActionSwitchMapCopy {
    public static final int[] $SwitchMap$alert$Action;

    static {
        // Same contents as ActionSwitchMap but a separate array, so writing to one leaves the
        // other unchanged.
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
