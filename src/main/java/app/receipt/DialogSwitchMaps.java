/*
 * Holds two independent ordinal tables built in one static block. DialogActionItem maps CONFIRM to
 * 1 and DISMISS to 2, and DialogId maps OPUS_CANCEL_ORDER to 1 and OPUS_CLOSE_ORDER to 2. Any
 * unlisted constant reads 0 in either table.
 */
package app.receipt;

import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem;
import quebec.artm.chrono.ticketing.ui.common.error.DialogId;

/** Ordinal lookup tables for switches over {@link DialogActionItem} and {@link DialogId}. */
public abstract class DialogSwitchMaps {
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogActionItem;
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogId;

    static {
        int[] actionMap = new int[DialogActionItem.values().length];
        try {
            actionMap[DialogActionItem.CONFIRM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[DialogActionItem.DISMISS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogActionItem = actionMap;
        // The id table is built after the action table has been assigned. Both numberings start at
        // 1, so the value 1 stands for a different constant in each table.
        int[] idMap = new int[DialogId.values().length];
        try {
            idMap[DialogId.OPUS_CANCEL_ORDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            idMap[DialogId.OPUS_CLOSE_ORDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogId = idMap;
    }
}
