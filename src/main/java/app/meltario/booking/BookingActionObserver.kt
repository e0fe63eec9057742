/*
 * Turns action clicks from a bottom sheet into booking work for the station booking update
 * fragment. The observed value is cast to ActionClick and dispatched on kind: kind 0 reads the
 * sheet's response to a login prompt, while any other kind reads the event's action id. Suspending
 * work runs in coroutines launched from the fragment or its booking update view model, and a login
 * failure shows a connection error dialog.
 */
package app.meltario.booking

import androidx.lifecycle.Observer
import app.chrono.support.BookmarkNavigator
import quebec.artm.chrono.ui.error.showErrorDialog
import app.error.BookingEvent
import kotlinx.coroutines.launch
import app.result.Failure
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment
import quebec.artm.chrono.ui.error.ErrorData
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2

internal class BookingActionObserver(
    val fragment: MeltarioStationBookingUpdateFragment,
    val kind: Int,
) : Observer<Any?> {
    fun onAction(event: ActionClick) {
        when (kind) {
            0 -> {
                when (event.actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        fragment.launch {
                            val result =
                                fragment.meltarioLoginUseCase.startAuthentication(
                                    fragment.requireActivity(),
                                )
                            // Only a Failure from startAuthentication shows the dialog; a success
                            // needs no further handling here.
                            if (result is Failure)
                                showErrorDialog(
                                    ErrorData.MELTARIO_CONNECTION_ERROR,
                                    fragment.parentFragmentManager,
                                )
                        }
                    }
                    ActionType2.ON_SECONDARY_ACTION, ActionType2.DISMISS -> {
                        // Declining or dismissing the prompt ends the wait without any login
                        // attempt, so the loading flag is cleared.
                        fragment.bookingUpdateViewModel.loading.value = false
                    }
                    else -> {}
                }
            }
            else -> {
                // A null actionId or another action matches no branch and does nothing.
                when (event.actionId) {
                    BookingEvent.CONTACT_US -> {
                        BookmarkNavigator.openContactUs(fragment.requireContext())
                    }
                    BookingEvent.TRY_AGAIN -> {
                        // Runs the refresh in the view model's scope rather than the fragment's,
                        // passing the launched coroutine's scope to the job.
                        fragment.bookingUpdateViewModel.launch { RefreshBookingJob(fragment.bookingUpdateViewModel)(this) }
                    }
                    BookingEvent.CALL_MELTARIO -> {
                        fragment.launch { MeltarioCallCoroutine(fragment)(this) }
                    }
                    BookingEvent.LOGIN -> {
                        fragment.launch {
                            val result =
                                fragment.meltarioLoginUseCase.startAuthentication(
                                    fragment.requireActivity(),
                                )
                            if (result is Failure)
                                showErrorDialog(
                                    ErrorData.MELTARIO_CONNECTION_ERROR,
                                    fragment.parentFragmentManager,
                                )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onChanged(t: Any?) {
        // The value must be an ActionClick; any other type, including null, makes this cast throw.
        onAction(t as ActionClick)
    }
}
