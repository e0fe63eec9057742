package app.main;

import k8.LoginState;
import quebec.artm.chrono.ui.obnevio.ObneVioId;

// Maps ObneVioId and LoginState ordinals to switch case numbers.
public abstract class ObneVioSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$obnevio$ObneVioId;
    public static final int[] $SwitchMap$k8$LoginState;

    static {
        // Case numbers start at 1 so that 0 marks a ObneVioId with no case here.
        int[] alertMap = new int[ObneVioId.values().length];
        // Each lookup has its own try, so a constant missing from the enum leaves only its own
        // slot 0. The other slots are still filled.
        try {
            alertMap[ObneVioId.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alertMap[ObneVioId.ROUTE_MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alertMap[ObneVioId.STOP_MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alertMap[ObneVioId.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$quebec$artm$chrono$ui$obnevio$ObneVioId = alertMap;
        // Filled independently of alertMap, so LoginState numbering 1 to 3 does not depend on
        // ObneVioId.
        int[] loginMap = new int[LoginState.values().length];
        try {
            loginMap[LoginState.LOGGED_IN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            loginMap[LoginState.LOGGED_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            loginMap[LoginState.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$k8$LoginState = loginMap;
    }
}
