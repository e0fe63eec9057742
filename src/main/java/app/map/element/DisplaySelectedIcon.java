/*
 * Value object holding one icon int; equality and hash use only that int, and toString labels it
 * newIcon.
 */
package app.map.element;

public final class DisplaySelectedIcon extends BaseInsets {

    public final int icon;

    public DisplaySelectedIcon(int icon) {
        super(0);
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplaySelectedIcon)) return false;
        DisplaySelectedIcon displaySelectedIcon
                = (DisplaySelectedIcon) other;
        return icon == displaySelectedIcon.icon;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash: icon 7 hashes to 7 and prints as
        // DisplaySelectedIcon(newIcon=7).
        return icon;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DisplaySelectedIcon(newIcon=");
        sb.append(icon);
        sb.append(')');
        return sb.toString();
    }
}
