/*
 * Not part of the location API: the stand-in's client (see LocationServices). It answers the
 * location set for this machine, once the app holds a location permission; without one its calls
 * fail with a SecurityException, as the real client's do.
 */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class MachineLocationClient implements FusedLocationProviderClient {
    /** The setting that places this machine: "latitude,longitude". */
    static final String LOCATION_SETTING = "chrono.location";
    /** By default: near the centre of the region the transit data covers. */
    static final String DEFAULT_LOCATION = "45.5050,-73.5600";

    private final Context context;
    private final Map<LocationCallback, Handler> callbacks = new HashMap<>();

    MachineLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private boolean permitted() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private static Location machineLocation() {
        String[] parts = System.getProperty(LOCATION_SETTING, DEFAULT_LOCATION).split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setAccuracy(10.0f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Override
    public Task<Location> getLastLocation() {
        if (!permitted()) {
            return Tasks.forException(new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission"));
        }
        return Tasks.forResult(machineLocation());
    }

    /** Delivers the machine's location to the callback on the looper, once. */
    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (!permitted()) {
            return Tasks.forException(new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission"));
        }
        Handler handler = new Handler(looper);
        callbacks.put(callback, handler);
        handler.post(() -> {
            if (callbacks.remove(callback) != null) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(machineLocation())));
            }
        });
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return Tasks.forResult(null);
    }
}
