/*
 * Stand-in for Google Maps (play-services-maps): an image for a marker or a line cap, a bitmap
 * or the default pin (see BitmapDescriptorFactory).
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The image to draw: the bitmap, or a plain round pin. */
    public Bitmap toBitmap(Context context) {
        if (bitmap != null) {
            return bitmap;
        }
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        Bitmap pin = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        new Canvas(pin).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return pin;
    }
}
