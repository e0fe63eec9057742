/*
 * Turns events from the vehicle detail screen into fragment actions. The type given at
 * construction selects how the untyped argument is cast and handled. Type 0 shows and centres a
 * vehicle marker, type 1 routes navigation events, and type 2 shows an error dialog. Any other
 * type treats the argument as a booking state event, which picks a bottom sheet and its listener
 * by id. All work runs inside with(fragment), so names such as navigator and parentFragmentManager
 * resolve on the fragment.
 */
package app.ui.action

import app.map.element.SelectedMarkerRequest
import app.meltario.station.GoToPlanner
import app.meltario.station.OpenUrlEvent
import app.chrono.support.BookmarkNavigator
import app.map.element.CenterAndZoomRequest
import app.meltario.station.NoArgsDirections
import quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioStationVehicleDetailFragment
import quebec.artm.chrono.ui.error.ErrorData
import app.map.markers.MeltarioStationMarkerDescriptor
import quebec.artm.chrono.ui.error.showErrorDialog
import ui.bottomsheet.BookingStateEvent
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType

class VehicleDetailEventHandler(
    private val fragment: MeltarioStationVehicleDetailFragment,
    private val type: Int
) :
    (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        with(fragment) {
            when (type) {
                ACTION_CENTER_VEHICLE_EVENT -> {
                    // This cast is non-nullable, so a null or differently typed argument throws
                    // here.
                    p1 as MeltarioMarkerDataModel
                    meltarioStationMapViewModel.showMarker(
                        MeltarioStationMarkerDescriptor(
                            p1.carId,
                            p1.location
                        )
                    )
                    // The camera zooms to level 16 on the location the marker was given. The
                    // selection request then targets the marker by uniqueId rather than carId.
                    mapViewModel.onMapRequest(CenterAndZoomRequest(16f, p1.location))
                    mapViewModel.onMapRequest(SelectedMarkerRequest(p1.uniqueId))
                }
                ACTION_CLICK -> {
                    // This cast and the other nullable casts below let null through. Null then
                    // matches no branch and does nothing.
                    p1 as NoArgsDirections?
                    when (p1) {
                        is GoToPlanner -> navigator.showPlannerResult(
                            p1.planning
                        )
                        is OpenUrlEvent -> BookmarkNavigator.openCarAccessories(requireContext(), p1.url)
                        else -> {}
                    }
                }
                ACTION_FAILURE -> {
                    p1 as ErrorData?
                    p1?.let { showErrorDialog(it, parentFragmentManager) }
                }
                else -> {
                    p1 as BookingStateEvent?
                    when (p1) {
                        is DisplayBottomSheet -> {
                            val bottomSheetDataModel = p1.bottomSheetDataModel
                            // Ids not listed in the branches below fall through to
                            // showCustomBottomSheet with no listener.
                            when (bottomSheetDataModel.id) {
                                // These five ids all show an observed sheet with cancelListener.
                                ErrorType.MELTARIO_CONFIGURATION_ERROR, ErrorType.MELTARIO_STATION_OVERLAPS_BOOKING, ErrorType.MELTARIO_STATION_TOO_CLOSE_BOOKING, ErrorType.MELTARIO_NOT_LOGGED, ErrorType.MELTARIO_STATION_VEHICLE_NOT_AVAILABLE -> {
                                    showCustomBottomSheetObserved(
                                        bottomSheetDataModel,
                                        cancelListener
                                    )
                                }
                                ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED -> {
                                    // switchStateLive is cleared before the confirmation sheet,
                                    // which is observed with reservationListener.
                                    stationMainViewModel.switchStateLive.value = null
                                    showCustomBottomSheetObserved(
                                        bottomSheetDataModel,
                                        reservationListener
                                    )
                                }
                                ErrorType.MELTARIO_STATION_AUTHENTICATION -> {
                                    showCustomBottomSheetObserved(
                                        bottomSheetDataModel,
                                        markerListener
                                    )
                                }
                                else -> showCustomBottomSheet(bottomSheetDataModel)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Any type other than these three constants selects the booking state branch.
         */
        const val ACTION_CENTER_VEHICLE_EVENT = 0
        const val ACTION_CLICK = 1
        const val ACTION_FAILURE = 2
    }
}
