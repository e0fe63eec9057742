package app.meltario.station

import androidx.lifecycle.Observer
import app.error.BookingEvent
import kotlinx.coroutines.launch as startCoroutine
import app.navigation5.MainNavigator
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainViewModel
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2 as ActionType

class StationVehiclesResponseObserver(
    val fragment: MeltarioStationAvailableVehiclesFragment,
    val kind: Int
) : Observer<ActionClick> {
    override fun onChanged(response: ActionClick) {
        // kind picks the handling: 0 and 1 react to which button was pressed, any other value to
        // the booking event in the click.
        when (kind) {
            // Both buttons switch the station view and then reset the bottom sheet; other action
            // ids are ignored.
            0 -> {
                when (response.actionId) {
                    ActionType.ON_PRIMARY_ACTION -> {
                        fragment.stationMainViewModel.setSwitchState(MeltarioStationMainViewModel.SwitchState.RESERVATIONS_VIEW)
                        MainNavigator.resetBottomSheet(fragment.mainNavigator())
                    }
                    ActionType.ON_SECONDARY_ACTION -> {
                        fragment.stationMainViewModel.setSwitchState(MeltarioStationMainViewModel.SwitchState.STATION_BOOKING_VIEW)
                        MainNavigator.resetBottomSheet(fragment.mainNavigator())
                    }
                    else -> Unit
                }
            }
            // Primary starts the login in a coroutine; secondary goes back instead.
            1 -> when (response.actionId) {
                ActionType.ON_PRIMARY_ACTION -> fragment.startCoroutine {
                    fragment.loginToMeltario()
                }
                ActionType.ON_SECONDARY_ACTION -> fragment.mainNavigator().navigateBack()
                else -> Unit
            }
            else -> when (response.event) {
                BookingEvent.LOGIN_REQUIRED -> fragment.startCoroutine {
                    fragment.loginToMeltario()
                }
                BookingEvent.GET_QR_CODE -> {
                    val viewModel = fragment.stationAvailableVehiclesViewModel
                    // The booking call runs on the view model's coroutine, not the fragment's.
                    viewModel.startCoroutine {
                        viewModel.booking()
                    }
                }
                BookingEvent.GO_TO_ACTIVE_TRIP -> {
                    fragment.goToActiveTrip()
                }
                BookingEvent.REFRESH_LOCATION -> {
                    MainNavigator.resetBottomSheet(fragment.mainNavigator())
                }
                BookingEvent.EXISTING_BOOKING_ERROR -> fragment.startCoroutine {
                    fragment.showExistingBookingError()
                }
                else -> Unit
            }
        }
    }
}
