package account.delete;

import model.DeleteAccountError;

/** Ordinal lookup table for switches over {@link DeleteAccountError}. */
public abstract class DeleteAccountErrorSwitchMap {
    public static final int[] $SwitchMap$model$DeleteAccountError;

    static {
        // The length tracks the enum when the class loads, so constants added later fit and stay
        // 0. Only these four errors get values 1 to 4.
        int[] map = new int[DeleteAccountError.values().length];
        try {
            map[DeleteAccountError.CHRONO_DELETE_TOO_MANY_ATTEMPTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeleteAccountError.CHRONO_DELETE_LAST_ATTEMPTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeleteAccountError.CHRONO_DELETE_WRONG_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeleteAccountError.CHRONO_DELETE_BLOCKED_ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$DeleteAccountError = map;
    }
}
