package app.meltario.booking

import androidx.lifecycle.Observer
import app.chrono.support.BookmarkNavigator
import app.error.ErrorAction
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2
import app.payment.ui.b_2
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment

// Handles the bottom sheet results of the station bookings screen; [kind] selects the sheet.
class StationBookingsObserver(
    val fragment: MeltarioStationBookingsFragment,
    val kind: Int,
) : Observer<Any?> {

    /**
     * Kinds 0 and else act only on the primary action, and do nothing when getTimes() returns
     * null. Kind 0 starts CancelBookingLambda and the else branch starts FinishBookingCoroutine,
     * each with the booking id and times from the view model.
     */
    private fun onResponse(status: ActionClick) {
        when (kind) {
            0 -> {
                when (status.actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        val viewModel = fragment.stationBookingsViewModel
                        val params = viewModel.getTimes()
                        if (params != null) {
                            // The three values keep their order from getTimes(), and they are
                            // passed to the job in that same order.
                            val (bookingId, startTime, endTime) = params
                            b_2.f0(
                                viewModel,
                                null,
                                null,
                                CancelBookingLambda(viewModel, bookingId, startTime, endTime, null),
                                3
                            )
                        }
                    }
                    else -> return
                }
            }
            // A primary action starts BookingsLoginCoroutine; a secondary action or a dismissal
            // passes false to isExtending instead.
            1 -> {
                when (status.actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        b_2.f0(
                            fragment,
                            null,
                            null,
                            BookingsLoginCoroutine(fragment, null),
                            3
                        )
                    }
                    ActionType2.ON_SECONDARY_ACTION,
                    ActionType2.DISMISS -> {
                        fragment.stationBookingsViewModel.isExtending.k(false)
                    }
                    else -> return
                }
            }
            // This sheet is read by actionId rather than actionResponse, and ids other than the
            // three below are ignored.
            2 -> {
                val actionId = status.actionId
                when (actionId) {
                    ErrorAction.CONTACT_US -> {
                        BookmarkNavigator.openContactUs(
                            fragment.requireContext()
                        )
                    }
                    ErrorAction.CALL_MELTARIO -> {
                        b_2.f0(
                            fragment,
                            null,
                            null,
                            CallMeltarioBookingsLambda(fragment, null),
                            3
                        )
                    }
                    ErrorAction.RETRY_LOGIN -> {
                        b_2.f0(
                            fragment,
                            null,
                            null,
                            BookingsLoginRetryCoroutine(fragment, null),
                            3
                        )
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
                            b_2.f0(
                                viewModel,
                                null,
                                null,
                                FinishBookingCoroutine(viewModel, bookingId, startTime, endTime, null),
                                3
                            )
                        }
                    }
                    else -> return
                }
            }
        }
    }
    /**
     * Every kind takes the same path; the cast throws if the value is null or not an ActionClick,
     * and the kind is only used inside onResponse.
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
