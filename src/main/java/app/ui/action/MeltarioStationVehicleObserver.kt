/*
 * Routes a detail fragment's bottom-sheet dialog results to its view models and navigator, with
 * observerId choosing the dialog.
 */
package app.ui.action

import androidx.lifecycle.Observer
import app.error.BookingEvent
import app.navigation5.resetBottomSheet
import quebec.artm.chrono.ui.meltario.station.SwitchState
import quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioStationVehicleDetailFragment
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2 as ActionResponse

// observerId selects which of the fragment's dialogs this observer reacts to.
class MeltarioStationVehicleObserver(val fragment: MeltarioStationVehicleDetailFragment, val observerId: Int) :
    Observer<Any?> {
    /**
     * Every branch casts the same way, so a null or any value that is not an ActionClick throws
     * ClassCastException whatever the id.
     */
    override fun onChanged(p1: Any?) {
        when (observerId) {
            0 -> handleResult(p1 as ActionClick)
            1 -> handleResult(p1 as ActionClick)
            else -> handleResult(p1 as ActionClick)
        }
    }

    /**
     * Ids 0 and 1 dispatch on the button pressed (actionResponse), and every other id dispatches
     * on the booking event (actionId).
     */
    fun handleResult(action: ActionClick) {
        when (observerId) {
            0 -> {
                when (action.actionResponse) {
                    // Either button resets the bottom sheet after setting the switch state; only
                    // the target view differs.
                    ActionResponse.ON_PRIMARY_ACTION -> {
                        fragment.stationMainViewModel.setSwitchState(SwitchState.RESERVATIONS_VIEW)
                        fragment.navigator.resetBottomSheet()
                    }
                    ActionResponse.ON_SECONDARY_ACTION -> {
                        fragment.stationMainViewModel.setSwitchState(SwitchState.STATION_BOOKING_VIEW)
                        fragment.navigator.resetBottomSheet()
                    }
                    else -> Unit
                }
            }
            1 -> {
                when (action.actionResponse) {
                    // The primary button triggers the fragment's callMeltarioLambda, while the
                    // secondary button leaves the screen.
                    ActionResponse.ON_PRIMARY_ACTION -> fragment.callMeltarioLambda()
                    ActionResponse.ON_SECONDARY_ACTION -> fragment.navigator.navigateBack()
                    else -> Unit
                }
            }
            else -> {
                // Unlisted events are ignored, and MAKE_RESERVATION runs the same
                // callMeltarioLambda as observer 1's primary button.
                when (action.actionId) {
                    BookingEvent.TRY_AGAIN -> fragment.loadAvailabilityLambda()
                    BookingEvent.FULLY_BOOKED -> fragment.stationVehicleDetailViewModel.handleFullyBooked()
                    // CANCEL navigates back, whereas ACCOUNT_DISABLED_ACTION only resets the
                    // bottom sheet.
                    BookingEvent.CANCEL -> fragment.navigator.navigateBack()
                    BookingEvent.ACCOUNT_DISABLED_ACTION -> fragment.navigator.resetBottomSheet()
                    BookingEvent.MAKE_RESERVATION -> fragment.callMeltarioLambda()
                    else -> Unit
                }
            }
        }
    }
}
