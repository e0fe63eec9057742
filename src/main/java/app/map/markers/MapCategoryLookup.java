/*
 * Builds, once at class load, an int table that turns a MapElementCategory into a case number from
 * 1 to 6 by indexing with its ordinal, so callers can branch on the six transit and bike
 * categories.
 */
package app.map.markers;

import quebec.artm.chrono.ui.map.MapElementCategory;

/**
 * Switch lookup table indexed by MapElementCategory ordinal, covering transit and bike categories.
 */
public abstract class MapCategoryLookup {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$map$MapElementCategory;

    static {
        int[] map = new int[MapElementCategory.values().length];
        try {
            // Each entry has its own try, so a constant missing from the enum at run time only
            // leaves that slot at 0 while the rest still fill in.
            map[MapElementCategory.REM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.TRAIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.BUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.METRO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.SHUTTLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.BIXI.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ui$map$MapElementCategory = map;
    }
}
