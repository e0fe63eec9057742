package app.resources;

import quebec.artm.chrono.R;

/**
 * Colour ids used by the ticketing screens.
 */
public final class ColorRes {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int color_red_error = R.color.color_red_error;

    private ColorRes() {
    }
}
