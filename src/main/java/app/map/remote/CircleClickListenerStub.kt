/*
 * Receives circle-click callbacks over Binder and passes the clicked circle's id to the map view
 * model's element actions. Transaction code 1 reads the circle binder, rejects leftover data, runs
 * onCircleClick and writes a success reply; any other code returns false. A subclass must also be
 * a CircleClickHolder whose listener is a MapFragment.
 */
package app.map.remote

import android.os.Parcel
import app.binder.BinderStub
import app.map.delegate.CircleDelegate
import app.map.delegate.CircleDelegateProxy
import app.map.delegate.ParcelHelper
import quebec.artm.chrono.ui.map.CircleDataModel
import quebec.artm.chrono.ui.map.genericmap.MapFragment

abstract class CircleClickListenerStub : BinderStub("com.google.android.gms.maps.internal.IOnCircleClickListener", 3) {
    final override fun onTransact(code: Int, parcel: Parcel, reply: Parcel): Boolean {
        if (code == 1) {
            val circle = parcel.readStrongBinder()?.let {
                // A binder from this process yields its local CircleDelegate directly, otherwise
                // calls go through a CircleDelegateProxy; a null binder leaves circle null.
                val iInterface = it.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                if (iInterface is CircleDelegate) iInterface
                else CircleDelegateProxy(it, "com.google.android.gms.maps.model.internal.ICircleDelegate", 4)
            }
            ParcelHelper.enforceNoDataAvail(parcel)
            onCircleClick(CircleWrapper(circle))
            reply.writeNoException()
            return true
        }
        return false
    }
    
    fun onCircleClick(circle: CircleWrapper) {
        val fragment = (this as CircleClickHolder).listener as MapFragment
        val viewModel = fragment.mapViewModel
        // The circle's tag must be a CircleDataModel, otherwise this cast throws.
        viewModel.runElementActions((circle.tag as CircleDataModel).id)
    }
}
