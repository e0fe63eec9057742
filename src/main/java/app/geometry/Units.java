/*
 * Packs two floats into one long, the first in the upper 32 bits and the second in the lower 32.
 * PACKED_NAN holds a packed pair of NaNs.
 */
package app.geometry;

public abstract class Units {
    public static final UnitsCompanion COMPANION;
    public static final long PACKED_NAN;

    static {
        COMPANION = new UnitsCompanion(0);
        PACKED_NAN = Units.packFloats(Float.NaN, Float.NaN);
    }

    public static long packFloats(float high, float low) {
        long old = Float.floatToRawIntBits(high);
        int lowBits = Float.floatToRawIntBits(low);
        // The mask stops a negative low word from sign-extending into the upper half. For example,
        // -1.0f has bits 0xBF800000 and would otherwise fill the top 32 bits with ones.
        return (old << 0x20) | (lowBits & 0xFFFFFFFFL);
    }
}
