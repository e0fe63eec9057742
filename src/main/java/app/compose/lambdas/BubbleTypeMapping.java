/*
 * Builds an int table once, when the class initializes, indexed by BubbleType ordinal: WARNING
 * gives 1, SUCCESS gives 2, and every other constant reads 0.
 */
package app.compose.lambdas;

import quebec.artm.chrono.ticketing.ui.opus.common.compose.BubbleType;

public abstract class BubbleTypeMapping {

    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$opus$common$compose$BubbleType;

    static {
        int[] mapping = new int[BubbleType.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught, so only that slot
        // stays 0.
        try {
            mapping[BubbleType.WARNING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[BubbleType.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$opus$common$compose$BubbleType = mapping;
    }
}
