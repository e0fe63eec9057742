package app.meltario.station;

import meltario.ButtonAction;

public abstract class ButtonActionSwitchMap {

    /**
     * Maps each ButtonAction ordinal to a case number: primary is 1, secondary 2, and every other
     * constant reads 0.
     */
    public static final int[] $SwitchMap$meltario$ButtonAction;

    static {
        int[] ordinals = new int[ButtonAction.values().length];
        // A constant missing at runtime simply stays unmapped.
        try {
            ordinals[ButtonAction.ON_PRIMARY_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ButtonAction.ON_SECONDARY_ACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$meltario$ButtonAction = ordinals;
    }

}
