package app.meltario.station

import app.payment.ui.PaymentComposables.showErrorDialog
import kotlinx.coroutines.launch as startCoroutine
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment
import quebec.artm.chrono.ui.error.ErrorData
import ui.bottomsheet.BookingStateEvent
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType

// One handler class serves several fragment observers; kind selects which one.
class StationVehiclesEventHandler(
    val fragment: MeltarioStationAvailableVehiclesFragment,
    val kind: Int
): Function1<Any?, Unit> {
    /**
     * kind picks the payload type: 0 vehicle list, 1 navigation directions, 2 error data, anything
     * else booking state events.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val it = value as List<Vehicle>
                fragment.startCoroutine { fragment.showVehicles(it) }
            }
            1 -> {
                // Throws ClassCastException on null or a value of another type; directions other
                // than the two below are ignored.
                val nav = value as NoArgsDirections
                when (nav) {
                    is GoToVehicleDetail -> {
                        fragment.mainNavigator.goToVehicleDetailScreen(
                            nav.id,
                            nav.startDateTime,
                            nav.endDateTime,
                            nav.originGeoLocation
                        )
                    }
                    is GoToPlanner -> fragment.mainNavigator.showPlannerResult(nav.planning)
                }
            }
            2 -> {
                // A null error is ignored, so no dialog is shown.
                val it = value as ErrorData?
                if (it != null)
                    showErrorDialog(it, fragment.parentFragmentManager)
            }
            else -> {
                val it = value as BookingStateEvent?
                if (it is DisplayBottomSheet) {
                    val dataModel = it.bottomSheetDataModel
                    // Only DisplayBottomSheet events reach here; other booking state events are
                    // dropped.
                    when (dataModel.id) {
                        ErrorType.MELTARIO_STATION_VEHICLE_NOT_AVAILABLE,
                        ErrorType.MELTARIO_STATION_TOO_CLOSE_BOOKING,
                        ErrorType.MELTARIO_STATION_OVERLAPS_BOOKING,
                        ErrorType.MELTARIO_CONFIGURATION_ERROR -> {
                            fragment.showBottomSheetWithAction(dataModel, fragment.overlapActionId)
                        }
                        ErrorType.MELTARIO_STATION_AUTHENTICATION -> {
                            fragment.showBottomSheetWithAction(dataModel, fragment.authenticationActionId)
                        }
                        ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED -> {
                            // Runs before the confirmed sheet is shown.
                            fragment.stationMainViewModel.switchState.k(null)
                            fragment.showBottomSheetWithAction(dataModel, fragment.confirmedActionId)
                        }
                        else -> fragment.showBottomSheet(dataModel)
                    }
                }
            }
        }
    }
}
