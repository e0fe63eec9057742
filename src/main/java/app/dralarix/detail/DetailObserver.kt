/*
 * Routes LiveData updates from the station detail view model to the fragment, with kind choosing
 * the payload: 0 carries navigation names, 1 error dialogs, 2 snackbar message ids, and anything
 * else a marker model that recenters the map and selects the marker.
 */
package app.dralarix.detail

import androidx.lifecycle.Observer
import app.map.element.CenterAndZoomRequest
import app.map.element.SelectedMarkerRequest
import app.ui.messages.MessageHelper
import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.dralarix.detail.DralaRixDetailFragment

class DetailObserver(private val fragment: DralaRixDetailFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(kind) {
            // Names other than the two matched screens are ignored.
            0 -> when(t as String) {
                "BookingFragment" -> fragment.injectedDependency.openVehicleBooking(fragment.stationId)
                "BixiAuthFragment" -> fragment.injectedDependency.navigateToBixiAuth()
                else -> {}
            }
            1 -> (t as ErrorData?)?.let { data ->
                fragment.fragmentManager?.let { fm ->
                    showErrorDialog(data, fm)
                }
            }
            2 -> (t as Int?)?.let {
                MessageHelper.showSnackbarAndFocus(fragment.view, it)
            }
            else -> {
                val model = t as BixiMarkerDataModel
                // Zoom is fixed at 16, and centering is requested before marker selection.
                fragment.sharedViewModel.onMapRequest(CenterAndZoomRequest(16f, model.location))
                fragment.sharedViewModel.onMapRequest(SelectedMarkerRequest(model.pinStationId))
            }
        }
    }
}
