/*
 * Not part of the location API: the stand-in's settings client (see LocationServices). The
 * machine's location is always on, so the settings are always satisfied.
 */
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class MachineSettingsClient implements SettingsClient {
    @Override
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
