/*
 * Fills two ordinal-indexed tables in one static block: FuelType maps ELECTRIC to 1 and GAS to 2,
 * and RentalStatus maps BLOCKED, IN_USE and NOT_STARTED to 1, 2 and 3.
 */
package evsatix;

import vehicles.FuelType;
import vehicles.RentalStatus;

public abstract class FuelTypeStatusMapping {

    public static final int[] $SwitchMap$vehicles$FuelType;

    public static final int[] $SwitchMap$vehicles$RentalStatus;

    static {
        int[] mapping = new int[FuelType.values().length];
        try {
            mapping[FuelType.ELECTRIC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FuelType.GAS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$vehicles$FuelType = mapping;
        // This RentalStatus table holds the same numbers as the one in RentalStatusMapping, so
        // both give 2 for IN_USE, for example.
        int[] statusMapping = new int[RentalStatus.values().length];
        try {
            statusMapping[RentalStatus.BLOCKED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMapping[RentalStatus.IN_USE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMapping[RentalStatus.NOT_STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$vehicles$RentalStatus = statusMapping;
    }
}
