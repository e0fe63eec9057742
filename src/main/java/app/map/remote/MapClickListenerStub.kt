/*
 * Receives map-click callbacks over Binder and posts the tapped position to the map view model as
 * a MapClickEvent. Only transaction code 1 is handled: the LatLng is read, leftover data is
 * rejected and a success reply is written.
 */
package app.map.remote

import android.os.Parcel
import app.binder.BinderStub
import app.map.delegate.ParcelHelper
import app.util.ApplicationScopeHolder
import com.google.android.gms.maps.model.LatLng
import app.map.element.MapClickEvent
import quebec.artm.chrono.ui.map.genericmap.MapFragment

abstract class MapClickListenerStub : BinderStub("com.google.android.gms.maps.internal.IOnMapClickListener", 3) {
    final override fun onTransact(code: Int, parcel: Parcel, reply: Parcel): Boolean {
        if (code == 1) {
            val latLng = ParcelHelper.readTypedObject(parcel, LatLng.CREATOR) as LatLng
            ParcelHelper.enforceNoDataAvail(parcel)
            onMapClick(latLng)
            reply.writeNoException()
            return true
        }
        return false
    }
    
    fun onMapClick(latLng: LatLng) {
        // The subclass must also be an AppProcessInfo whose listener is a MapFragment.
        val fragment = (this as AppProcessInfo).listener as MapFragment
        fragment.mapViewModel.loadingState.setValue(
            MapClickEvent(
                ApplicationScopeHolder.toLocation(latLng)
            )
        )
    }
}
