/*
 * Builds at class load a table mapping the primary action, secondary action and dismiss events, by
 * ordinal, to case numbers 1, 2 and 3; any other ActionEvent keeps 0.
 */
package app.tordeza.detail;

import dialog.ActionEvent;

/**
 * Switch lookup table indexed by ActionEvent ordinal.
 */
public abstract class ActionEventMap {
    public static final int[] $SwitchMap$dialog$ActionEvent;

    static {
        int[] map = new int[ActionEvent.values().length];
        try {
            map[ActionEvent.ON_PRIMARY_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActionEvent.ON_SECONDARY_ACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActionEvent.DISMISS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dialog$ActionEvent = map;
    }
}
