/*
 * Stand-in for an R8-merged helper that the build left under a Play services internal name (no
 * served artifact holds it), written from its caller: converts a size in dp to pixels on the
 * context's display.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public final class t20 {
    private t20() {
    }

    public static int l(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
