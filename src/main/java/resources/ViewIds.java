package resources;

import quebec.artm.chrono.R;

/**
 * Text view of the map-marker bubble (android-maps-utils resource).
 */
public final class ViewIds {
    public static final int amu_text = R.id.amu_text;

    private ViewIds() {
    }
}
