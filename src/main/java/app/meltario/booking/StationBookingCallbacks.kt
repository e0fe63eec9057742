/*
 * One Function1 class serves four observers of the update fragment, and the kind given at
 * construction picks the branch in invoke. Each branch casts the untyped argument to the type it
 * expects, so an instance must be attached to a source of matching values. Kinds 1, 2 and the
 * default throw ClassCastException on a mismatched value, while kind 0 simply ignores anything
 * that is not a BookingLoadedState.
 */
package app.meltario.booking

import android.view.View
import ui.bottomsheet.BookingStateEvent
import ui.bottomsheet.DisplayBottomSheet
import java.util.concurrent.TimeUnit
import app.ui.messages.MessageHelper
import quebec.artm.chrono.ui.error.showErrorDialog
import ui.bottomsheet.ErrorType
import app.meltario.booking.MeltarioStationBookingUpdateDataModel as BookingUpdateDataModel
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment
import quebec.artm.chrono.ui.error.ErrorData
import app.meltario.station.BookingLoadedState
import app.meltario.station.NoArgsDirections

/**
 * Callbacks of [MeltarioStationBookingUpdateFragment], selected by [kind]:
 *   kind == 0: result of the booking update
 *   kind == 1: bottom sheet events
 *   kind == 2: error dialog
 *   otherwise: booking observer, hides the extension controls once the booking has started
 */
class StationBookingCallbacks(
    val fragment: MeltarioStationBookingUpdateFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // update result
                val result = p1
                // A successful update shows a snackbar and leaves the update screen. Any other
                // value, including null, does nothing.
                if (result is BookingLoadedState) {
                    MessageHelper.showSnackbarMedium(
                        fragment.view,
                        R.string.meltario_booking_update_success,
                        R.drawable.ic_meltario_square_24x24
                    )
                    // The destination depends on the entry below this screen in the bottom-sheet
                    // back stack. If it is the main Meltario screen, this goes back. If it is the
                    // booking detail, this navigates to the detail of the returned reservation id.
                    // If it is any other entry or none, this also goes back.
                    val nav = fragment.navigator
                    val dest = nav.bottomSheetNavController.previousBackStackEntry
                    if (dest?.destination?.id == R.id.fragment_meltario_main) {
                        nav.navigateBack()
                    } else {
                        val prevDest = nav.bottomSheetNavController.previousBackStackEntry
                        if (prevDest?.destination?.id == R.id.fragment_meltario_station_booking_detail) {
                            // This navigates forward with the id that the update returned, so the
                            // detail screen opened is built for that reservation.
                            nav.bottomSheetNavController.navigate(ActionBookingUpdateToDetailDirections(result.reservationId))
                        } else {
                            nav.navigateBack()
                        }
                    }
                }
            }
            1 -> {
                // bottom sheet events
                val event = p1 as BookingStateEvent?
                if (event is DisplayBottomSheet) {
                    val data = event.bottomSheetDataModel
                    // The login asked first uses the update listener, a refused change the refresh
                    // listener. All others get no listener.
                    when (data.id) {
                        ErrorType.MELTARIO_STATION_AUTHENTICATION -> fragment.showCustomBottomSheetObserved(data, fragment.updateListener)
                        ErrorType.MELTARIO_STATION_OVERLAPS_BOOKING, ErrorType.MELTARIO_STATION_TOO_CLOSE_BOOKING -> fragment.showCustomBottomSheetObserved(data, fragment.refreshListener)
                        ErrorType.MELTARIO_NOT_LOGGED, ErrorType.MELTARIO_STATION_BOOKING_UPDATE_FAILED -> fragment.showCustomBottomSheetObserved(data, fragment.refreshListener)
                        else -> {
                            fragment.showCustomBottomSheet(data)
                        }
                    }
                }
            }
            2 -> {
                // error dialog
                val errorData = p1 as ErrorData?
                if (errorData != null) {
                    // A null error is skipped, and the dialog is shown on the parent fragment
                    // manager.
                    showErrorDialog(errorData, fragment.getParentFragmentManager())
                }
            }
            else -> {
                // booking observer: once the booking has started only the extension remains possible
                val booking = p1 as BookingUpdateDataModel
                // startDate is compared with the current time in seconds, so it has to be in epoch
                // seconds. For example, with startDate 1000 and now 1001 s the fields are hidden,
                // but when now equals startDate they stay visible.
                val nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                if (nowSeconds > booking.startDate) {
                    val binding = fragment.binding
                    // binding is asserted non-null, so this observer must fire only while the
                    // fragment's view exists.
                    binding!!.createAccountText.text =
                        fragment.getResources().getText(R.string.meltario_booking_update_extend_hint)
                    // Hides the help text and both inputs together with their layouts, and GONE
                    // also removes the space they took. This branch only hides them and never
                    // shows them again.
                    binding.helpText.visibility = View.GONE
                    binding.passwordInput.visibility = View.GONE
                    binding.passwordLayout.visibility = View.GONE
                    binding.nameInput.visibility = View.GONE
                    binding.nameLayout.visibility = View.GONE
                }
            }
        }
    }
}
