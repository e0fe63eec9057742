/*
 * Stand-in for Google Maps (play-services-maps): an image for a marker or a line cap, a bitmap or
 * a drawable resource resolved when the map draws it (see LatLng and BitmapDescriptorFactory).
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The image to draw: the bitmap, the resource drawn at its own size, or a plain round pin. */
    public Bitmap toBitmap(Context context) {
        if (bitmap != null) {
            return bitmap;
        }
        if (resourceId != 0) {
            Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), resourceId);
            if (decoded != null) {
                return decoded;
            }
            Drawable drawable = context.getDrawable(resourceId);
            if (drawable != null) {
                int width = Math.max(1, drawable.getIntrinsicWidth());
                int height = Math.max(1, drawable.getIntrinsicHeight());
                Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(drawn));
                return drawn;
            }
        }
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        Bitmap pin = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        new Canvas(pin).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return pin;
    }
}
