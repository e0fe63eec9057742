/*
 * Reacts to bottom-sheet ActionClick results on the booking detail screen, with [kind] choosing
 * the response. Kind 0 cancels the booking and any other unnamed value finishes it, each only on
 * the primary action and only when the view model returns booking times. Kind 1 refreshes on the
 * primary action and clears the loading flag on the secondary action or a dismiss. Kind 2 switches
 * on actionId instead and opens contact, call or login. Every value that onChanged receives is
 * cast to ActionClick, so null or any other type throws.
 */
package app.meltario.booking

import androidx.lifecycle.Observer
import app.chrono.support.BookmarkNavigator
import app.error.BookingEvent
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment
import kotlinx.coroutines.launch

// Handles the bottom sheet results of the booking detail screen; [kind] selects the sheet.
class BookingDetailObserver(
    val fragment: MeltarioStationBookingDetailFragment,
    val kind: Int,
) : Observer<Any?> {

    private fun onResponse(status: ActionClick) {
        when (kind) {
            0 -> {
                when (status.actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        val viewModel = fragment.bookingDetailViewModel
                        val params = viewModel.getBookingTimes()
                        // A null result from getBookingTimes means there is no booking to act on,
                        // so the tap is dropped without any message.
                        if (params != null) {
                            val (bookingId, startTime, endTime) = params
                            // The job runs in the view model's scope, so it does not depend on the
                            // fragment's lifecycle.
                            viewModel.launch { CancelStationBookingJob(viewModel, bookingId, startTime, endTime)() }
                        }
                    }
                    else -> return
                }
            }
            1 -> {
                when (status.actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        BookingDetailRefreshCoroutine(fragment).execute()
                    }
                    ActionType2.ON_SECONDARY_ACTION, ActionType2.DISMISS -> {
                        // Both of these responses only clear the loading state; no refresh takes
                        // place.
                        fragment.bookingDetailViewModel.isLoading.setValue(false)
                    }
                    else -> return
                }
            }
            2 -> {
                // Only this branch reads actionId, because the sheet reports which error action
                // was picked rather than primary or secondary.
                val actionId = status.actionId
                when (actionId) {
                    BookingEvent.CONTACT_US -> {
                        BookmarkNavigator.openContactUs(
                            fragment.requireContext()
                        )
                    }
                    BookingEvent.CALL_MELTARIO -> {
                        fragment.launch { CallMeltarioDetailLambda(fragment)() }
                    }
                    BookingEvent.LOGIN -> {
                        fragment.launch { MeltarioLoginCoroutine(fragment)(this) }
                    }
                    else -> {}
                }
            }
            else -> {
                when (status.actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        val viewModel = fragment.bookingDetailViewModel
                        val params = viewModel.getBookingTimes()
                        if (params != null) {
                            val (bookingId, startTime, endTime) = params
                            viewModel.launch { FinishStationBookingJob(viewModel, bookingId, startTime, endTime)() }
                        }
                    }
                    else -> return
                }
            }
        }
    }
    /**
     * Every branch makes the same call, so kind matters only inside onResponse.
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
