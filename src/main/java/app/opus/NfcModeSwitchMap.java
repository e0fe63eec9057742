package app.opus;

import quebec.artm.chrono.ticketing.ui.opus.readcard.NfcMode;

/**
 * A class to hold switch maps to be used with:
 * <pre>
 * {@code switch(enumValue) {...}}
 * </pre>
 */
public abstract class NfcModeSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$ui$opus$readcard$NfcMode;

    static {
        // Indexed by NfcMode ordinal. READING is case 1 and LOADING case 2, while any other
        // constant stays 0 and reaches the default branch.
        int[] nfcModeMap = new int[NfcMode.values().length];
        try {
            nfcModeMap[NfcMode.READING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            nfcModeMap[NfcMode.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$ui$opus$readcard$NfcMode = nfcModeMap;
    }
}
