/*
 * Builds a table once, at class initialization, from Tariff ordinals to case numbers: REGULAR 1,
 * DISCOUNT 2, STUDENT 3, OVER_65 4 and NONE 5. Unlisted constants map to 0.
 */
package opus.basket;

import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.Tariff;

/**
 * Ordinal lookup table for switches over {@link Tariff}.
 * */
public abstract class TariffSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$data$api$model$opus$spirtechresponse$Tariff;

    static {
        // For example, if OVER_65 had ordinal 2, tariffs[2] would become 4 and a switch would take
        // its fourth case; each try keeps a missing constant from aborting the rest.
        int[] tariffs = new int[Tariff.values().length];
        try {
            tariffs[Tariff.REGULAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tariffs[Tariff.DISCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tariffs[Tariff.STUDENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tariffs[Tariff.OVER_65.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            tariffs[Tariff.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$data$api$model$opus$spirtechresponse$Tariff = tariffs;
    }
}
