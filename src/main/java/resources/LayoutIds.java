package resources;

import quebec.artm.chrono.R;

/**
 * Layout of the map-marker bubble (android-maps-utils resource).
 */
public final class LayoutIds {
    public static final int amu_text_bubble = R.layout.amu_text_bubble;

    private LayoutIds() {
    }
}
