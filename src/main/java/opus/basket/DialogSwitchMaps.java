/*
 * Builds two ordinal-to-case tables once, at class initialization: DialogActionItem maps CONFIRM
 * to 1 and DISMISS to 2, and DialogId maps OPUS_CANCEL_ORDER to 1 and OPUS_CLOSE_ORDER to 2. All
 * other constants keep 0.
 */
package opus.basket;

import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem;
import quebec.artm.chrono.ticketing.ui.common.error.DialogId;

/**
 * Ordinal lookup tables for switches over the dialog enums.
 * */
public abstract class DialogSwitchMaps {
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogActionItem;
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogId;

	static {
        // Each slot write is wrapped so that a constant missing at runtime only leaves its own
        // slot at 0.
        int[] actionItems = new int[DialogActionItem.values().length];
        try {
            actionItems[DialogActionItem.CONFIRM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionItems[DialogActionItem.DISMISS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogActionItem = actionItems;
        // Numbering restarts at 1 because this table is independent of the action table.
        int[] dialogIds = new int[DialogId.values().length];
        try {
            dialogIds[DialogId.OPUS_CANCEL_ORDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dialogIds[DialogId.OPUS_CLOSE_ORDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogId = dialogIds;
	}
}
