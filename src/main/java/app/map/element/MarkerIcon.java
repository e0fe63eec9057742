/*
 * Immutable pair of big and small icon ints, compared field by field and hashed as bigIcon * 31 +
 * smallIcon.
 */
package app.map.element;

public final class MarkerIcon {

    public final int bigIcon;

    public final int smallIcon;

    public MarkerIcon(int bigIcon, int smallIcon) {
        this.bigIcon = bigIcon;
        this.smallIcon = smallIcon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MarkerIcon)) return false;
        MarkerIcon markerIcon
                = (MarkerIcon) other;
        if (bigIcon != markerIcon.bigIcon) return false;
        return smallIcon == markerIcon.smallIcon;
    }

    @Override
    public final int hashCode() {
        // For bigIcon 2 and smallIcon 3 the hash is 2 * 31 + 3 = 65; large values wrap around in
        // int arithmetic.
        return bigIcon * 31 + smallIcon;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MarkerIcon(bigIcon=");
        sb.append(bigIcon);
        sb.append(", smallIcon=");
        sb.append(smallIcon);
        sb.append(')');
        return sb.toString();
    }
}
