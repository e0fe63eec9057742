/*
 * Builds two ordinal-indexed case tables at class load, one for TransportType and one for
 * TrafficCalculationType. Each slot holds a small case number, or 0 for a constant that is not
 * listed.
 */
package app.chrono.support;

import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType;

import quebec.artm.chrono.data.TrafficCalculationType;
import quebec.artm.chrono.data.TransportType;

public abstract class TransportSwitchMap {
    /**
     * TRAIN, METRO and BUS map to 1, 2 and 3, and every other transport type maps to 0.
     */
    public static final int[] $SwitchMap$quebec$artm$chrono$data$TransportType;
    /**
     * Only PREDICTIVE maps to 1, and every other calculation type maps to 0.
     */
    public static final int[] $SwitchMap$quebec$artm$chrono$data$TrafficCalculationType;

    static {
        // Sized from values() at run time, so the table fits whatever TransportType constants
        // exist when the class loads.
        int[] transportMap = new int[TransportType.values().length];
        // Each entry is guarded on its own. A constant missing at run time throws
        // NoSuchFieldError, which is caught, so only that slot stays 0.
        try {
            transportMap[TransportType.TRAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transportMap[TransportType.METRO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            transportMap[TransportType.BUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$data$TransportType = transportMap;
        int[] trafficMap = new int[TrafficCalculationType.values().length];
        try {
            trafficMap[TrafficCalculationType.PREDICTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        int[] bookmarkMap = new int[BookmarkType.values().length];
        try {
            bookmarkMap[BookmarkType.WORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bookmarkMap[BookmarkType.HOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bookmarkMap[BookmarkType.GYM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bookmarkMap[BookmarkType.SCHOOL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            bookmarkMap[BookmarkType.COFFEE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            bookmarkMap[BookmarkType.YOGA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            bookmarkMap[BookmarkType.LOCATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            bookmarkMap[BookmarkType.HEART.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            bookmarkMap[BookmarkType.FLAG.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            bookmarkMap[BookmarkType.SHOP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Set as the last step of the static block, after all the array work above has run.
        $SwitchMap$quebec$artm$chrono$data$TrafficCalculationType = trafficMap;
    }
}
