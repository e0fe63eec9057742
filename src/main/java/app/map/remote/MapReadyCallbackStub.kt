/*
 * Receives the map-ready callback over Binder, wraps the delivered map delegate and configures the
 * MapFragment before its listeners are attached. Transaction code 1 reads the delegate binder,
 * reusing a local GoogleMapDelegateProxy or building a new one, then runs onMapReady and writes a
 * success reply. onMapReady stores the wrapped map on the fragment, applies the raw style
 * resource, turns off several map controls and layers, sets padding and places the camera.
 * registerMapListeners comes last, so listener callbacks that read fragment.googleMap find it
 * already assigned.
 */
package app.map.remote

import android.os.Parcel
import app.binder.BinderStub
import app.card.ui.GoogleMapWrapper
import app.flags.LocationDefaults
import app.map.delegate.ParcelHelper
import app.util.ApplicationScopeHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MapStyleOptions
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.map.genericmap.MapFragment

abstract class MapReadyCallbackStub : BinderStub("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3) {
    final override fun onTransact(code: Int, parcel: Parcel, reply: Parcel): Boolean {
        if (code == 1) {
            val nGoogleMap = parcel.readStrongBinder()?.let {
                val iInterface = it.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                if (iInterface is GoogleMapDelegateProxy) iInterface
                else GoogleMapDelegateProxy(it, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4)
            }
            ParcelHelper.enforceNoDataAvail(parcel)
            onMapReady(nGoogleMap)
            reply.writeNoException()
            return true
        }
        return false
    }
    
    fun onMapReady(googleMapDelegate: GoogleMapDelegateProxy?) {
        val mapReadyHolder = this as MapReadyHolder
        val googleMap = GoogleMapWrapper(googleMapDelegate)
        val fragment = mapReadyHolder.listener as MapFragment
        fragment.mapReady = true
        fragment.apply {
            // googleMap must be assigned first, because every call below reads it back from the
            // fragment.
            fragment.googleMap = googleMap
            val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json)
            fragment.googleMap.setMapStyle(mapStyleOptions)
            fragment.googleMap.uiSettings.setCompassEnabled(false)
            fragment.googleMap.uiSettings.setIndoorLevelPickerEnabled(false)
            fragment.googleMap.uiSettings.setMapToolbarEnabled(false)
            fragment.googleMap.uiSettings.setMyLocationButtonEnabled(false)
            fragment.googleMap.setBuildingsEnabled(false)
            fragment.googleMap.setIndoorEnabled(false)
            fragment.googleMap.setPadding(300, 300)
            
            if (mapReady) {
                val location = LocationDefaults.defaultLocation
                // The camera starts on LocationDefaults.defaultLocation at zoom 16.
                fragment.googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(ApplicationScopeHolder.toLatLng(location), 16f)
                )
            }
            fragment.registerMapListeners()
        }
    }
}
