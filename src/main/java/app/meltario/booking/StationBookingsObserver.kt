/*
 * Reacts to bottom-sheet ActionClick results on the station bookings list, with [kind] choosing
 * the response. Kind 0 cancels a booking and any other unnamed value finishes one, each only on
 * the primary action and only when getTimes returns values. Kind 1 starts a login coroutine on the
 * primary action and clears isExtending on the secondary action or a dismiss. Kind 2 switches on
 * actionId and opens contact, call or login retry. Every value reaching onChanged is cast to
 * ActionClick, so null or any other type throws.
 */
package app.meltario.booking

import androidx.lifecycle.Observer
import app.chrono.support.BookmarkNavigator
import app.error.BookingEvent
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment
import kotlinx.coroutines.launch

// Handles the bottom sheet results of the station bookings screen; [kind] selects the sheet.
class StationBookingsObserver(
    val fragment: MeltarioStationBookingsFragment,
    val kind: Int,
) : Observer<Any?> {

    private fun onResponse(status: ActionClick) {
        when (kind) {
            0 -> {
                when (status.actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        val viewModel = fragment.stationBookingsViewModel
                        val params = viewModel.getTimes()
                        // A null result from getTimes means there is no booking selected, so the
                        // action is dropped.
                        if (params != null) {
                            val (bookingId, startTime, endTime) = params
                            // The cancel call runs in the view model's scope and is given the
                            // destructured id, start time and end time.
                            viewModel.launch { viewModel.cancelBooking(bookingId, startTime, endTime) }
                        }
                    }
                    else -> return
                }
            }
            1 -> {
                when (status.actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        // The login coroutine runs in the fragment's scope, unlike the cancel and
                        // finish calls.
                        fragment.launch { BookingsLoginCoroutine(fragment).execute() }
                    }
                    ActionType2.ON_SECONDARY_ACTION,
                    ActionType2.DISMISS -> {
                        // Closing or declining the sheet only resets the extension flag.
                        fragment.stationBookingsViewModel.isExtending.setValue(false)
                    }
                    else -> return
                }
            }
            2 -> {
                // This branch reads actionId rather than actionResponse, because the sheet reports
                // which error action was picked.
                val actionId = status.actionId
                when (actionId) {
                    BookingEvent.CONTACT_US -> {
                        BookmarkNavigator.openContactUs(
                            fragment.requireContext()
                        )
                    }
                    BookingEvent.CALL_MELTARIO -> {
                        fragment.launch { CallMeltarioBookingsLambda(fragment)() }
                    }
                    BookingEvent.LOGIN -> {
                        // Login here uses the retry coroutine, which is not the same one kind 1
                        // starts.
                        fragment.launch { BookingsLoginRetryCoroutine(fragment).execute() }
                    }
                    else -> {}
                }
            }
            else -> {
                when (status.actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        val viewModel = fragment.stationBookingsViewModel
                        val params = viewModel.getTimes()
                        if (params != null) {
                            val (bookingId, startTime, endTime) = params
                            viewModel.launch { viewModel.finishBooking(bookingId, startTime, endTime) }
                        }
                    }
                    else -> return
                }
            }
        }
    }
    /**
     * Every branch makes the same call; the kind is checked again inside onResponse.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> onResponse(t as ActionClick)
            1 -> onResponse(t as ActionClick)
            2 -> onResponse(t as ActionClick)
            else -> onResponse(t as ActionClick)
        }
    }
}
