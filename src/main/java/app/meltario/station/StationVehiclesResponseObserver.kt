/*
 * Handles bottom-sheet action clicks for the available vehicles fragment, and kind decides how a
 * click is read. Kinds 0 and 1 switch on which button was pressed, while any other kind switches
 * on the action's event id. Each branch either changes the station view mode, navigates, or starts
 * suspended work through the fragment or the view model.
 */
package app.meltario.station

import androidx.lifecycle.Observer
import app.error.BookingEvent
import kotlinx.coroutines.launch
import app.navigation5.resetBottomSheet
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment
import quebec.artm.chrono.ui.meltario.station.SwitchState
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2

class StationVehiclesResponseObserver(
    val fragment: MeltarioStationAvailableVehiclesFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast is non-nullable, so a null or non-ActionClick value throws before kind is
        // checked.
        val response = value as ActionClick
        when (kind) {
            0 -> {
                when (response.actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        // Both buttons reset the bottom sheet; they differ only in which view the
                        // switch is set to.
                        fragment.stationMainViewModel.setSwitchState(SwitchState.RESERVATIONS_VIEW)
                        fragment.navigator.resetBottomSheet()
                    }
                    ActionType2.ON_SECONDARY_ACTION -> {
                        fragment.stationMainViewModel.setSwitchState(SwitchState.STATION_BOOKING_VIEW)
                        fragment.navigator.resetBottomSheet()
                    }
                    else -> Unit
                }
            }
            1 -> when (response.actionResponse) {
                ActionType2.ON_PRIMARY_ACTION -> fragment.launch {
                    // Login is called inside a coroutine launched from the fragment rather than
                    // directly in onChanged.
                    fragment.loginToMeltario()
                }
                ActionType2.ON_SECONDARY_ACTION -> fragment.navigator.navigateBack()
                else -> Unit
            }
            else -> when (response.actionId) {
                BookingEvent.LOGIN_REQUIRED -> fragment.launch {
                    MeltarioLoginRetryCoroutine(fragment)()
                }
                BookingEvent.GET_QR_CODE -> {
                    val viewModel = fragment.stationAvailableVehiclesViewModel
                    viewModel.launch {
                        // With no selected station the coroutine still starts but loads nothing.
                        viewModel.selectedStationId?.let { viewModel.loadStation(it) }
                    }
                }
                BookingEvent.GO_TO_ACTIVE_TRIP -> {
                    fragment.goToActiveTrip()
                }
                BookingEvent.REFRESH_LOCATION -> {
                    fragment.navigator.resetBottomSheet()
                }
                BookingEvent.EXISTING_BOOKING_ERROR -> fragment.launch {
                    fragment.showExistingBookingError()
                }
                else -> Unit
            }
        }
    }
}
