/*
 * Builds a table indexed by DialogType ordinal that numbers ERROR, WARNING, WARNING_DARK_ICON,
 * INFO and INFO_YELLOW as 1 to 5 in that order; any constant not listed reads 0.
 */
package app.compose.lambdas;

import quebec.artm.chrono.ticketing.ui.common.error.DialogType;

public abstract class DialogTypeMapping {

    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogType;

    static {
        // The length comes from values().length, so every ordinal is a valid index whatever order
        // the enum declares its constants in.
        int[] mapping = new int[DialogType.values().length];
        try {
            mapping[DialogType.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DialogType.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DialogType.WARNING_DARK_ICON.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DialogType.INFO.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[DialogType.INFO_YELLOW.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$common$error$DialogType = mapping;
    }
}
