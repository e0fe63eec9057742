/*
 * Stand-in for Google Maps (play-services-maps): makes marker images (see BitmapDescriptor).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * This factory works before any map exists, unlike the library's, which throws until the maps
 * library is initialized.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor(image);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null);
    }
}
