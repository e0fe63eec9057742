/*
 * Builds a table from each BottomTransitionType ordinal to a fixed case number: HIDE gives 1 and
 * SHOW gives 2, and other ordinals stay 0. A constant missing at runtime throws NoSuchFieldError,
 * and that catch skips only that entry.
 */
package app.bindings;

import quebec.artm.chrono.ui.bindingadapter.BottomTransitionType;

public abstract class BottomTransitionSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$bindingadapter$BottomTransitionType;

    static {
        int[] map = new int[BottomTransitionType.values().length];
        try {
            map[BottomTransitionType.HIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BottomTransitionType.SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ui$bindingadapter$BottomTransitionType = map;
    }
}
