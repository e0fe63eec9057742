/*
 * Stand-in for Play services' fused location (play-services-location). The real client asks the
 * Play services app for the location; this host lacks it, and under Robolectric every call fails
 * with "LocationServices.API is not available on this device" (checked). This stand-in answers
 * the location set for this machine: the system property chrono.location ("latitude,longitude"),
 * by default a point in the region the transit data covers. Only the members the app calls are
 * here, in the library's package, in place of the artifact.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new MachineLocationClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new MachineLocationClient(context);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new MachineSettingsClient();
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new MachineSettingsClient();
    }
}
