/*
 * Builds a table from ActionType2 ordinals to case numbers: 1 for ON_PRIMARY_ACTION and 2 for
 * ON_SECONDARY_ACTION.
 */
package app.meltario.station;

import ui.bottomsheet.ActionType2;

public abstract class ButtonActionSwitchMap {

    public static final int[] $SwitchMap$meltario$ButtonAction;

    static {
        // Sized from values(), so every ordinal indexes in range, and unassigned slots read 0.
        int[] ordinals = new int[ActionType2.values().length];
        // A constant missing at runtime simply stays unmapped.
        try {
            ordinals[ActionType2.ON_PRIMARY_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionType2.ON_SECONDARY_ACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$meltario$ButtonAction = ordinals;
    }

}
