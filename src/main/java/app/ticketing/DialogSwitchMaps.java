/*
 * Builds two lookup tables when the class initialises, one per dialog enum, that turn a constant's
 * ordinal into a small case number. Each array is sized from values(), so every ordinal is a valid
 * index, and constants that are not listed keep 0.
 */
package app.ticketing;

import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem;
import quebec.artm.chrono.ticketing.ui.common.error.DialogId;

/** Maps enum ordinals to the case numbers of switches over these enums. */
public abstract class DialogSwitchMaps {
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogActionItem;
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogId;

    static {
        int[] actionOrdinals = new int[DialogActionItem.values().length];
        try {
            // Whatever ordinal CONFIRM has, that slot gets 1, and DISMISS's slot gets 2. A
            // NoSuchFieldError for a missing constant only leaves its slot at 0 and lets the
            // remaining entries fill in.
            actionOrdinals[DialogActionItem.CONFIRM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            actionOrdinals[DialogActionItem.DISMISS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogActionItem = actionOrdinals;
        int[] dialogOrdinals = new int[DialogId.values().length];
        try {
            dialogOrdinals[DialogId.OPUS_CANCEL_ORDER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            dialogOrdinals[DialogId.OPUS_CLOSE_ORDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogId = dialogOrdinals;
    }
}
