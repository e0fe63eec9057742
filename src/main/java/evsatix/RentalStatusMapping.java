/*
 * Static table indexed by RentalStatus ordinal, giving BLOCKED 1, IN_USE 2 and NOT_STARTED 3, the
 * same numbering as in FuelTypeStatusMapping; other constants read 0.
 */
package evsatix;

import vehicles.RentalStatus;

public abstract class RentalStatusMapping {

    public static final int[] $SwitchMap$vehicles$RentalStatus;

    static {
        int[] mapping = new int[RentalStatus.values().length];
        try {
            mapping[RentalStatus.BLOCKED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RentalStatus.IN_USE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RentalStatus.NOT_STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$vehicles$RentalStatus = mapping;
    }
}
