/*
 * One Observer class serves four roles, chosen by the type given at construction: showing errors,
 * tinting the route icon and footer, filling the schedule list and scrolling to the selected stop,
 * or redrawing vehicle markers on the map. Values arrive untyped and are cast inside each branch.
 * Each instance must therefore observe only live data of the matching kind, or the cast throws.
 * The route branch ignores the incoming value and reads selectedStop from the fragment's view
 * model instead.
 */
package app.transit

import android.graphics.PorterDuff
import androidx.lifecycle.Observer
import colors.ColorResolver
import app.map.element.MapElements
import quebec.artm.chrono.ui.error.showErrorDialog
import app.schedule2.StopTripData
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.plannedTrip.PlannedTripFragment

// `type` selects what the observer reacts to:
//   0 -> error to show
//   1 -> selected route (icon and color)
//   2 -> trip schedule
//   else -> vehicle positions
class PlannedTripObserver(
    private val fragment: PlannedTripFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null error is ignored, so clearing the error value shows nothing.
                val error = value as ErrorData?
                if (error != null) {
                    val fm = fragment.parentFragmentManager
                    showErrorDialog(error, fm)
                }
            }
            1 -> {
                val context = fragment.requireContext()
                val currentUrl = fragment.mPlannedTripViewModel.selectedStop.value?.color
                // When no route is selected or it has no colour, the literal "00C4BE" is passed to
                // the resolver.
                val color: Int = ColorResolver.resolveColor(context, currentUrl ?: "00C4BE")
                val tripType = fragment.mPlannedTripViewModel.selectedStop.value?.routeType
                // When no route type is known, the bus icon background is used.
                val res = tripType?.resIconBackground ?: TransportType.BUS.resIconBackground
                fragment.binding!!.iconView.setImageResource(res)
                fragment.binding!!.footerView.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
            2 -> {
                val scheduleList = value as ArrayList<StopTripData>
                val adapter = fragment.mTripScheduleAdapter
                adapter.setItems(scheduleList)
                adapter.notifyDataSetChanged()
                // A scroll is requested once for each row whose stopId matches selectedTripId. Its
                // target is the position indexOf returns, which is the first element equal to that
                // row.
                for (stopData in scheduleList) {
                    if (stopData.stopId == fragment.mPlannedTripViewModel.selectedTripId.value) {
                        fragment.binding!!.itemsRecycler.scrollToPosition(scheduleList.indexOf(stopData))
                    }
                }
            }
            else -> {
                val vehicleList = value as List<PositionResponse>
                val selectedStopDescription = fragment.mPlannedTripViewModel.selectedStop.value?.description ?: ""
                // Unlike the route branch, a missing route type falls back to TRAIN here.
                val transportType = fragment.mPlannedTripViewModel.selectedStop.value?.routeType ?: TransportType.TRAIN
                // The removal request built from the list is sent to the map before the new
                // markers are.
                val removalTable = MapElements.createVehicleRemovals(vehicleList)
                fragment.mapViewmodel.onMapRequest(removalTable)
                // toList keeps a separate copy, so later changes to the posted list do not alter
                // tripStops.
                fragment.tripStops = vehicleList.toList()
                val vehicleMarkers = MapElements.createRealtimeVehicles(vehicleList, transportType, selectedStopDescription)
                fragment.mapViewmodel.onMapRequest(vehicleMarkers)
            }
        }
    }
}
