/*
 * Builds a table once, when the class loads, from PaymentMethodType ordinal to case number. NEW
 * maps to 1, SAVED maps to 2, and any other constant keeps 0. A NoSuchFieldError on either entry
 * leaves only that slot at 0.
 */
package app.payment4;

import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PaymentMethodType;

public abstract class PaymentMethodTypeMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$transitfare$buytransitfare$paytransitfare$PaymentMethodType;

    static {
        int[] is = new int[PaymentMethodType.values().length];
        try {
            is[PaymentMethodType.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentMethodType.SAVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$transitfare$buytransitfare$paytransitfare$PaymentMethodType = is;
    }
}
