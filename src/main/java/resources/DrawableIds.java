package resources;

import quebec.artm.chrono.R;

/**
 * Drawables of the map-marker bubble (android-maps-utils resources).
 */
public final class DrawableIds {
    public static final int amu_bubble_mask = R.drawable.amu_bubble_mask;
    public static final int amu_bubble_shadow = R.drawable.amu_bubble_shadow;

    private DrawableIds() {
    }
}
