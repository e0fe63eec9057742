/*
 * Stand-in for Google Maps (play-services-maps): a dash of a stroke pattern (see PatternItem).
 */
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        super(0, Math.max(length, 0.0f));
        this.length = Math.max(length, 0.0f);
    }

    @Override
    public String toString() {
        return "[Dash: length=" + length + "]";
    }
}
