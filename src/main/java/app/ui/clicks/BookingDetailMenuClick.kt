package app.ui.clicks

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.meltario.station.NavigateToStationEvent
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType

/**
 * The booking detail's menu_meltario_booking_update item listener (kind 26 of the merged
 * listeners.MenuClickListener, which stands nowhere): its first item opens the change of the
 * booking's times, the other asks to confirm cancelling it, as the bookings tab's row menu does.
 */
class BookingDetailMenuClick(
    val fragment: MeltarioStationBookingDetailFragment,
    val popup: PopupMenu,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val vm = fragment.bookingDetailViewModel
        val booking = vm.booking ?: return true
        if (popup.menu.getItem(0) == item) {
            vm.errorState.value = NavigateToStationEvent(booking.reservationId)
        } else {
            vm.showBottomSheet(BottomSheetDataModel(
                title = vm.getString(R.string.meltario_booking_cancel_confirmation_title),
                primaryAction = vm.getString(R.string.meltario_booking_cancel_confirmation_action_button),
                secondaryAction = vm.getString(R.string.meltario_booking_cancel_confirmation_dismiss_button),
                id = ErrorType.MELTARIO_STATION_CANCEL_BOOKING
            ))
        }
        return true
    }
}
