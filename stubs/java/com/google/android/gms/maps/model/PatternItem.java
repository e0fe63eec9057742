/*
 * Stand-in for Google Maps (play-services-maps): one step of a line's stroke pattern, a dash, a
 * dot or a gap, with its length in pixels (see LatLng).
 */
package com.google.android.gms.maps.model;

public class PatternItem {
    final int type;
    final Float length;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PatternItem)) return false;
        PatternItem that = (PatternItem) other;
        return type == that.type && (length == null ? that.length == null : length.equals(that.length));
    }

    @Override
    public int hashCode() {
        return type * 31 + (length == null ? 0 : length.hashCode());
    }

    @Override
    public String toString() {
        return "[PatternItem: type=" + type + " length=" + length + "]";
    }
}
