/*
 * Builds two int tables at class load, each indexed by ordinal. They map DialogActionItem and
 * DialogId constants to case numbers for switches.
 */
package app.flow3;

import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem;
import quebec.artm.chrono.ticketing.ui.common.error.DialogId;

public abstract class DialogSwitchMaps {
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogActionItem;
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogId;

    static {
        // CONFIRM gets 1 and DISMISS gets 2. Any other action constant stays 0, and a constant
        // missing at run time is skipped by its catch.
        int[] actionMap = new int[DialogActionItem.values().length];
        try {
            actionMap[DialogActionItem.CONFIRM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[DialogActionItem.DISMISS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogActionItem = actionMap;
        // Numbering restarts at 1 in this table, so a case number has meaning only with its own
        // table. OPUS_DELETE_CARD, OPUS_CANCEL_ORDER and OPUS_CLOSE_ORDER get 1 to 3.
        int[] idMap = new int[DialogId.values().length];
        try {
            idMap[DialogId.OPUS_DELETE_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            idMap[DialogId.OPUS_CANCEL_ORDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            idMap[DialogId.OPUS_CLOSE_ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogId = idMap;
    }
}
