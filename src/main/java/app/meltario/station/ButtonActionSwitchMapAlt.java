package app.meltario.station;

import meltario.ButtonAction;

public abstract class ButtonActionSwitchMapAlt {

    /**
     * A separate array with the same numbering as ButtonActionSwitchMap: primary is 1, secondary
     * 2, anything else 0.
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
