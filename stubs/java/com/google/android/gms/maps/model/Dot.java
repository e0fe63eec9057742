/*
 * Stand-in for Google Maps (play-services-maps): a dot of a stroke pattern (see PatternItem).
 */
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() {
        super(1, null);
    }

    @Override
    public String toString() {
        return "[Dot]";
    }
}
