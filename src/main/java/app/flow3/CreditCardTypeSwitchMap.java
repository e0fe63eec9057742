/*
 * Builds, once at class load, an int table indexed by CreditCardType ordinal so that a switch can
 * branch on small case numbers: VISA is 1, MASTER_CARD is 2 and UNKNOWN is 3.
 */
package app.flow3;

import quebec.artm.chrono.ticketing.domain.model.opus.CreditCardType;

public abstract class CreditCardTypeSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$domain$model$opus$CreditCardType;

    static {
        // The array is sized to every constant, so any constant not set below keeps 0. Each catch
        // skips a constant that is absent from the enum at run time, so class initialization does
        // not fail.
        int[] map = new int[CreditCardType.values().length];
        try {
            map[CreditCardType.VISA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CreditCardType.MASTER_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CreditCardType.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$domain$model$opus$CreditCardType = map;
    }
}
