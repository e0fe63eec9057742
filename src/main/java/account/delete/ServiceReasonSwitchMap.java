/*
 * Gives six FeedbackCategory constants the case numbers 1 to 6, indexed by each constant's
 * ordinal. The numbers follow the order written in this block, not the enum's own ordinals.
 */
package account.delete;

import app.meltario.FeedbackCategory;

/** Ordinal lookup table for switches over {@link FeedbackCategory}. */
public abstract class ServiceReasonSwitchMap {
    public static final int[] $SwitchMap$app$meltario$ServiceReason;

    static {
        int[] map = new int[FeedbackCategory.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and that slot
        // stays 0. The remaining entries are still filled.
        try {
            map[FeedbackCategory.TEMPORARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackCategory.NAVIGATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackCategory.OTHER_APP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackCategory.BUG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackCategory.REQUIREMENTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[FeedbackCategory.OTHER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$meltario$ServiceReason = map;
    }
}
