/*
 * Stand-in for Google Maps (play-services-maps): told when the map is ready (see
 * SupportMapFragment).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
