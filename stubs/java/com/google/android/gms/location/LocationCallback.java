/*
 * Stand-in for Play services' fused location (see LocationServices): told of new locations.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}
