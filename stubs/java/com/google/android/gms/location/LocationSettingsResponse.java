/*
 * Stand-in for Play services' fused location (see LocationServices): the answer of a settings check.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
