package app.meltario.booking

import androidx.lifecycle.Observer
import app.chrono.support.BookmarkNavigator
import app.payment.ui.PaymentComposables
import app.result.Failure
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment
import quebec.artm.chrono.ui.error.ErrorData
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2

internal class BookingActionObserver(
    val fragment: MeltarioStationBookingUpdateFragment,
    val kind: Int,
) : Observer<ActionClick> {
    fun onAction(event: ActionClick) {
        when (kind) {
            // kind 0 handles the login prompt; any other kind handles the booking action menu.
            0 -> {
                when (event.actionResponse) {
                    ActionType2.ON_PRIMARY_ACTION -> {
                        // On authentication failure, a connection error dialog appears; on
                        // success, nothing else happens here.
                        PaymentComposables.startCoroutine(fragment) {
                            val result =
                                fragment.meltarioLoginUseCase.startAuthentication(
                                    fragment.requireActivity(),
                                )
                            if (result is Failure)
                                PaymentComposables.showErrorDialog(
                                    ErrorData.MELTARIO_CONNECTION_ERROR,
                                    fragment.parentFragmentManager,
                                )
                        }
                    }
                    // Declining or dismissing the prompt clears loading so the screen is usable
                    // again.
                    ActionType2.ON_SECONDARY_ACTION, ActionType2.DISMISS -> {
                        fragment.bookingUpdateViewModel.loading.value = false
                    }
                    else -> {}
                }
            }
            else -> {
                // The action ordinal is mapped through the switch map; a null actionId or an
                // unmapped ordinal matches no branch and does nothing.
                when (event.actionId?.ordinal?.let { ContactMenuSwitchMapC.bookingEventSwitchMap[it] }) {
                    1 -> {
                        BookmarkNavigator.instance.navContactUsRes(fragment.requireContext())
                    }
                    2 -> {
                        PaymentComposables.startCoroutine(
                            fragment.bookingUpdateViewModel,
                            UpdateBookingCoroutine(fragment.bookingUpdateViewModel),
                        )
                    }
                    3 -> {
                        PaymentComposables.startCoroutine(
                            fragment,
                            BookingUpdateFragmentCoroutine(fragment),
                        )
                    }
                    4 -> {
                        PaymentComposables.startCoroutine(fragment) {
                            val result =
                                fragment.meltarioLoginUseCase.startAuthentication(
                                    fragment.requireActivity(),
                                )
                            if (result is Failure)
                                PaymentComposables.showErrorDialog(
                                    ErrorData.MELTARIO_CONNECTION_ERROR,
                                    fragment.parentFragmentManager,
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Every LiveData change goes through onAction.
     */
    override fun onChanged(t: ActionClick) {
        onAction(t)
    }
}
