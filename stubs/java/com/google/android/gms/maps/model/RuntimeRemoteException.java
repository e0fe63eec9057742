/*
 * Stand-in for Google Maps (play-services-maps): a RemoteException from the map, rethrown
 * unchecked (see LatLng).
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
