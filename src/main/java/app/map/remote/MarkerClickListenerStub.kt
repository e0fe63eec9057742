/*
 * Receives marker-click callbacks over Binder and passes the marker's id to the map view model's
 * element actions. Transaction code 1 reads the marker binder, rejects leftover data, runs
 * onMarkerClick and writes a success reply followed by a result int; any other code returns false.
 * A subclass must also be a MarkerClickHolder whose listener is a MapFragment.
 */
package app.map.remote

import android.os.Parcel
import app.binder.BinderStub
import app.map.delegate.MarkerDelegate
import app.map.delegate.MarkerDelegateProxy
import app.map.delegate.ParcelHelper
import quebec.artm.chrono.ui.map.MarkerDataModel
import quebec.artm.chrono.ui.map.genericmap.MapFragment

abstract class MarkerClickListenerStub : BinderStub("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3) {
    final override fun onTransact(code: Int, parcel: Parcel, reply: Parcel): Boolean {
        if (code == 1) {
            val marker = parcel.readStrongBinder()?.let {
                // A local MarkerDelegate is used as is; a remote binder is wrapped in a
                // MarkerDelegateProxy, and a null binder leaves marker null.
                val iInterface = it.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                if (iInterface is MarkerDelegate) iInterface
                else MarkerDelegateProxy(it, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 4)
            }
            ParcelHelper.enforceNoDataAvail(parcel)
            onMarkerClick(MarkerWrapper(marker))
            reply.writeNoException()
            // Always reports the click as consumed
            reply.writeInt(1)
            return true
        }
        return false
    }
    
    fun onMarkerClick(marker: MarkerWrapper) {
        val markerClickHolder = this as MarkerClickHolder
        val fragment = markerClickHolder.listener as MapFragment
        val viewModel = fragment.mapViewModel
        // The marker's tag must be a MarkerDataModel, otherwise this cast throws.
        viewModel.runElementActions((marker.tag as MarkerDataModel).id)
    }
}
