/*
 * Builds two lookup tables once, when the class loads, that turn an enum constant's ordinal into a
 * case number. MARKER, CIRCLE and POLYLINE map to 1, 2 and 3, and DASH and DOTED map to 1 and 2.
 * Each array is sized by its enum's values(), so any unlisted constant reads 0.
 */
package app.map.viewmodel;

import quebec.artm.chrono.ui.map.MapElementType;
import quebec.artm.chrono.ui.map.PolylineStyle;

public abstract class MapElementStyleMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$map$MapElementType;
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$map$PolylineStyle;

    static {
        int[] is = new int[MapElementType.values().length];
        // Each entry has its own guard, so a constant missing at run time leaves its slot at 0 and
        // the other entries are still filled.
        try {
            is[MapElementType.MARKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MapElementType.CIRCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MapElementType.POLYLINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ui$map$MapElementType = is;
        int[] is1 = new int[PolylineStyle.values().length];
        try {
            is1[PolylineStyle.DASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PolylineStyle.DOTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ui$map$PolylineStyle = is1;
    }
}
