/*
 * Receives the map's camera-idle callback over Binder and turns the visible region into a bounds
 * event for the map view model. onTransact handles only transaction code 1, which runs
 * onCameraIdle and writes an empty success reply; any other code returns false. onCameraIdle
 * reaches the MapFragment through the CameraIdleHolder listener, so a subclass must also be a
 * CameraIdleHolder whose listener is a MapFragment with googleMap already assigned.
 */
package app.map.remote

import android.os.Parcel
import app.binder.BinderStub
import app.util.ApplicationScopeHolder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.map.element.BoundChangeEvent
import app.map.element.BoundLimit
import app.map.element.Bounds
import quebec.artm.chrono.ui.map.genericmap.MapFragment

abstract class CameraIdleListenerStub : BinderStub("com.google.android.gms.maps.internal.IOnCameraIdleListener", 3) {
    final override fun onTransact(code: Int, parcel: Parcel, reply: Parcel): Boolean {
        if (code == 1) {
            onCameraIdle()
            reply.writeNoException()
            return true
        }
        return false
    }
    
    fun onCameraIdle() {
        val cameraIdleHolder = this as CameraIdleHolder
        val fragment = cameraIdleHolder.listener as MapFragment
        val visibleRegion = fragment.googleMap.projection.visibleRegion
        
        // Bounding box of the four visible corners
        val latLng = LatLng(
            doubleArrayOf(
                visibleRegion.nearLeft.latitude, visibleRegion.nearRight.latitude,
                visibleRegion.farLeft.latitude, visibleRegion.farRight.latitude
            ).minOrNull() ?: 0.0,
            doubleArrayOf(
                visibleRegion.nearLeft.longitude, visibleRegion.nearRight.longitude,
                visibleRegion.farLeft.longitude, visibleRegion.farRight.longitude
            ).minOrNull() ?: 0.0,
        )
        // Taking the minimum and maximum separately keeps the southwest corner no greater than the
        // northeast one, which LatLngBounds requires.
        val latLng1 = LatLng(
            doubleArrayOf(
                visibleRegion.nearLeft.latitude, visibleRegion.nearRight.latitude,
                visibleRegion.farLeft.latitude, visibleRegion.farRight.latitude
            ).maxOrNull() ?: 0.0,
            doubleArrayOf(
                visibleRegion.nearLeft.longitude, visibleRegion.nearRight.longitude,
                visibleRegion.farLeft.longitude, visibleRegion.farRight.longitude
            ).maxOrNull() ?: 0.0,
        )

        // Example: corner latitudes 45.50, 45.50, 45.52, 45.52 and longitudes -73.58, -73.56,
        // -73.59, -73.55 give southwest (45.50, -73.59), northeast (45.52, -73.55) and center
        // (45.51, -73.57).
        val location = LatLngBounds(latLng, latLng1)
        // Both corners and the center are converted with ApplicationScopeHolder.toLocation and
        // sent with the fragment's current zoom as one BoundChangeEvent.
        fragment.mapViewModel.loadingState.setValue(
            BoundChangeEvent(
                Bounds(
                    BoundLimit(
                        ApplicationScopeHolder.toLocation(location.southwest),
                        ApplicationScopeHolder.toLocation(location.northeast)
                    ),
                    ApplicationScopeHolder.toLocation(location.center),
                    fragment.zoom
                )
            )
        )
    }
}
