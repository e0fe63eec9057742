/*
 * Routes values from several fragment observers to UI actions on the available-vehicles fragment,
 * with kind picking the branch: 0 highlights vehicle markers, 1 navigates, 2 shows an error
 * dialog, and any other value handles booking bottom sheets. Each branch casts the value to the
 * type it expects, so a handler must only be attached to a source of that type.
 */
package app.meltario.station

import quebec.artm.chrono.ui.error.showErrorDialog
import androidx.lifecycle.Observer
import app.eldeto.MeltarioStationVehicleItemDataModel as Vehicle
import app.map.markers.MeltarioStationMarkerDescriptor
import quebec.artm.chrono.R
import kotlinx.coroutines.launch
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment
import quebec.artm.chrono.ui.error.ErrorData
import ui.bottomsheet.BookingStateEvent
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType

// One handler class serves several fragment observers; kind selects which one.
class StationVehiclesEventHandler(
    val fragment: MeltarioStationAvailableVehiclesFragment,
    val kind: Int
): Function1<Any?, Unit>, Observer<Any?> {
    /**
     * Forwarding onChanged to invoke lets one instance serve either as a LiveData observer or as a
     * plain function.
     */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val it = value as List<Vehicle>
                // Vehicles without a location are dropped, so the marker list can be shorter than
                // the input. The highlight runs in a coroutine launched on the fragment.
                fragment.launch { HighlightMarkersCoroutine(fragment, it.mapNotNull { v -> v.location?.let { MeltarioStationMarkerDescriptor(v.carId, it) } })() }
            }
            1 -> {
                // Direction types other than the two handled below fall through and do nothing.
                val nav = value as NoArgsDirections
                when (nav) {
                    is GoToVehicleDetail -> {
                        // The event's id becomes the vehicleId argument of the detail screen.
                        fragment.navigator.bottomSheetNavController.navigate(R.id.action_meltario_vehicles_to_detail, ActionMeltarioVehiclesToDetail(
                            nav.id,
                            nav.startDateTime,
                            nav.endDateTime,
                            nav.originGeoLocation
                        ).arguments)
                    }
                    is GoToPlanner -> fragment.navigator.showPlannerResult(nav.planning)
                }
            }
            2 -> {
                val it = value as ErrorData?
                if (it != null)
                    showErrorDialog(it, fragment.parentFragmentManager)
            }
            else -> {
                // Null values and events other than DisplayBottomSheet are ignored.
                val it = value as BookingStateEvent?
                if (it is DisplayBottomSheet) {
                    val dataModel = it.bottomSheetDataModel
                    when (dataModel.id) {
                        ErrorType.MELTARIO_STATION_VEHICLE_NOT_AVAILABLE,
                        ErrorType.MELTARIO_STATION_TOO_CLOSE_BOOKING,
                        ErrorType.MELTARIO_STATION_OVERLAPS_BOOKING,
                        ErrorType.MELTARIO_CONFIGURATION_ERROR -> {
                            fragment.showCustomBottomSheetObserved(dataModel, fragment.bookClickListener)
                        }
                        ErrorType.MELTARIO_STATION_AUTHENTICATION -> {
                            fragment.showCustomBottomSheetObserved(dataModel, fragment.vehicleClickListener)
                        }
                        ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED -> {
                            // The shared switchState is cleared before the confirmation sheet is
                            // shown.
                            fragment.stationMainViewModel.switchState.value = null
                            fragment.showCustomBottomSheetObserved(dataModel, fragment.stationClickListener)
                        }
                        else -> fragment.showCustomBottomSheet(dataModel)
                    }
                }
            }
        }
    }
}
