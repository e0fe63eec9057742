/*
 * Stand-in for an R8-merged helper that the build left under a Play services internal name (no
 * served artifact holds it). d is the decoder of the strings that the card and payment code hides;
 * the code passes blanked arguments, so this decodes nothing: it hands its argument back.
 */
package com.google.android.gms.internal.ads;

public class bv1 {
    public static String d(String encoded) {
        return encoded;
    }
}
