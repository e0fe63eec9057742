/*
 * Builds at class load a table from each MapElementCategory ordinal to a case number from 1 to 12,
 * giving each highlight variant a number of its own apart from its plain category. The numbering
 * differs from MapCategoryLookup (SHUTTLE is 2 here but 5 there, BUS is 4 here but 3 there), so a
 * branch must read the same table its case numbers were chosen against.
 */
package app.map.markers;

import quebec.artm.chrono.ui.map.MapElementCategory;

/**
 * Switch lookup table indexed by MapElementCategory ordinal, covering all filterable categories.
 */
public abstract class MapCategoryMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$map$MapElementCategory;

    static {
        // The array is sized by the enum's constant count, so every ordinal is a valid index and
        // any category not listed below keeps the default 0, which none of the entries use.
        int[] map = new int[MapElementCategory.values().length];
        try {
            map[MapElementCategory.REM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.SHUTTLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.TRAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.BUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.METRO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.BIXI.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.SALE_POINT_HIGHLIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.SALE_POINT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.FLEX_HIGHLIGHT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.FLEX.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.MELTARIO_STATION_HIGHLIGHT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[MapElementCategory.MELTARIO_STATION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ui$map$MapElementCategory = map;
    }
}
