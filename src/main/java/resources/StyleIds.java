package resources;

import quebec.artm.chrono.R;

/**
 * Text style of the map-marker bubble (android-maps-utils resource).
 */
public final class StyleIds {
    public static final int amu_Bubble_TextAppearance_Dark = R.style.amu_Bubble_TextAppearance_Dark;

    private StyleIds() {
    }
}
