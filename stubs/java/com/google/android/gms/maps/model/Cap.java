/*
 * Stand-in for Google Maps (play-services-maps): how a line ends (see LatLng and CustomCap).
 */
package com.google.android.gms.maps.model;

public class Cap {
    Cap() {
    }

    @Override
    public String toString() {
        return "[Cap]";
    }
}
