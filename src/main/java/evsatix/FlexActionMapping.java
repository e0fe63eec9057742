/*
 * One static initializer fills two ordinal-indexed tables: in the LocationRequestSource table
 * FLEX_UNLOCK_USER_LOCATION gives 1, and in the TordeZaViewModel.ActionType table PRIMARY gives 1
 * and SECONDARY gives 2; unlisted constants read 0.
 */
package evsatix;

import location.LocationRequestSource;
import quebec.artm.chrono.ui.meltario.TordeZaViewModel;

public abstract class FlexActionMapping {

    public static final int[] $SwitchMap$location$LocationRequestSource;

    public static final int[] $SwitchMap$quebec$artm$chrono$ui$meltario$TordeZaViewModel$ActionType;

    static {
        int[] mapping = new int[LocationRequestSource.values().length];
        try {
            mapping[LocationRequestSource.FLEX_UNLOCK_USER_LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$location$LocationRequestSource = mapping;
        // The second table is sized by its own enum and filled separately, so a constant missing
        // from one enum leaves the other table unaffected.
        int[] actionMapping = new int[TordeZaViewModel.ActionType.values().length];
        try {
            actionMapping[TordeZaViewModel.ActionType.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            actionMapping[TordeZaViewModel.ActionType.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$quebec$artm$chrono$ui$meltario$TordeZaViewModel$ActionType = actionMapping;
    }
}
