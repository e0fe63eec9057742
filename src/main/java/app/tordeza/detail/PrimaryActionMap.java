package app.tordeza.detail;

import dialog.ActionEvent;

/**
 * Switch lookup table indexed by ActionEvent ordinal, covering only the primary action.
 */
public abstract class PrimaryActionMap {
    public static final int[] $SwitchMap$dialog$ActionEvent;

    static {
        // Only ON_PRIMARY_ACTION maps to 1; every other event reads 0 and takes the default
        // branch.
        int[] map = new int[ActionEvent.values().length];
        try {
            map[ActionEvent.ON_PRIMARY_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dialog$ActionEvent = map;
    }
}
