/*
 * Stand-in for an R8-merged helper that the build left under a Play services internal name (no
 * served artifact holds it), written from its callers: string concatenation (t, s), and B, which
 * R8 left where a cast or check of a value stood and which the callers only hand the value to.
 * The type also serves as the marker argument of some injector constructors.
 */
package com.google.android.gms.internal.ads;

public final class b80 {
    private b80() {
    }

    public static String t(String prefix, String value) {
        return prefix + value;
    }

    public static String s(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static void B(Object value) {
    }
}
