/*
 * Builds a table indexed by LockActionResult ordinal: ACTION_IN_PROGRESS gives 1,
 * UNLOCK_ACTION_SUCCESS 2, LOCK_ACTION_SUCCESS 3, NO_ACTION 4, and anything else 0.
 */
package evsatix;

import carsharing.LockActionResult;

public abstract class LockActionResultMapping {

    public static final int[] $SwitchMap$carsharing$LockActionResult;

    static {
        int[] mapping = new int[LockActionResult.values().length];
        // A constant missing at run time raises a NoSuchFieldError, which is caught, so only its
        // slot stays 0.
        try {
            mapping[LockActionResult.ACTION_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[LockActionResult.UNLOCK_ACTION_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[LockActionResult.LOCK_ACTION_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[LockActionResult.NO_ACTION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$carsharing$LockActionResult = mapping;
    }
}
