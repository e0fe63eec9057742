/*
 * Immutable anchor whose X is fixed at 0.5F and whose Y is set per instance, so only y varies
 * equality, hash and text.
 */
package app.map.element;

public final class Anchor {

    public final float y;

    public Anchor(float y) {
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Anchor)) return false;
        Anchor anchor
                = (Anchor) other;
        if (Float.compare(0.5F, 0.5F) != 0) return false;
        // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, unlike ==.
        return Float.compare(y, anchor.y) == 0;
    }

    @Override
    public final int hashCode() {
        // The fixed X adds the same term to every hash, so only the bits of y change the result.
        int result = Float.floatToIntBits(0.5F);
        return Float.floatToIntBits(y) + result * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Anchor(X=");
        sb.append(0.5F);
        sb.append(", Y=");
        sb.append(y);
        sb.append(')');
        return sb.toString();
    }
}
