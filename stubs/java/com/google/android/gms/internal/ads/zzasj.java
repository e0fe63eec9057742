/*
 * Stand-in for an exception class that the build left under a Play services internal name (no
 * served artifact holds it): the failure of the ad click URL helper, which its caller catches to
 * open the URL unchanged.
 */
package com.google.android.gms.internal.ads;

public class zzasj extends Exception {
    public zzasj(String message) {
        super(message);
    }
}
