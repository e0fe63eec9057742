/*
 * Stand-in for an R8-merged helper that the build left under a Play services internal name (no
 * served artifact holds it), written from its callers: logging of a failure (d: debug, g: error)
 * and of a bare error code (h).
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class w20 {
    private static final String TAG = "Ads";

    private w20() {
    }

    public static void d(String message, Throwable error) {
        Log.d(TAG, message, error);
    }

    public static void g(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(int code) {
        Log.w(TAG, "error " + code);
    }
}
