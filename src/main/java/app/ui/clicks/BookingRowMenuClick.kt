package app.ui.clicks

import android.view.Gravity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import app.meltario.booking.BookingItemDataModel
import app.meltario.booking.MeltarioStationBookingViewModel2 as StationBookingsViewModel
import app.meltario.station.NavigateToStationEvent
import java.util.concurrent.TimeUnit
import quebec.artm.chrono.R
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType

/**
 * Kind 0 of app.meltario.booking.BookingClickHandler (one listener class that the shrinker merged from
 * the car-share bookings' and the search suggestions' click listeners), split out for a row of the
 * car-share bookings: a started booking opens the change of its times; an upcoming one opens the
 * menu_meltario_booking_update menu (change its times, cancel it), whose item listener (the merged
 * androidx.fragment.app.g_2, kind 6, which stands nowhere) is written here. [kind] is the merged
 * class's kind (0).
 */
class BookingRowMenuClick(
    val kind: Int,
    val item: Any,
    val viewModel: Any,
    val holder: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val data = item as BookingItemDataModel
        val vm = viewModel as StationBookingsViewModel
        // startDate is compared in seconds, so the clock is truncated first. The test is strict,
        // so the menu still opens during the start second itself.
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        // Once the start time has passed, the reservation id is posted instead of opening the menu.
        if (currentTime > data.startDate) {
            vm.loading.setValue(NavigateToStationEvent(data.displayedReservationId.toLong()))
            return
        }
        val popup = PopupMenu(ContextThemeWrapper(v.context, R.style.DarkTextMenu), v, Gravity.START)
        popup.inflate(R.menu.menu_meltario_booking_update)
        popup.setOnMenuItemClickListener { menuItem ->
            if (popup.menu.getItem(0) == menuItem) {
                vm.loading.setValue(NavigateToStationEvent(data.id))
            } else {
                // The booking the cancel confirmation acts on: its id and times, as getTimes() hands them on.
                vm.startTime = data.id
                vm.endTime = data.start
                vm.deadline = data.end
                vm.showBottomSheet(BottomSheetDataModel(
                    title = vm.getString(R.string.meltario_booking_cancel_confirmation_title),
                    primaryAction = vm.getString(R.string.meltario_booking_cancel_confirmation_action_button),
                    secondaryAction = vm.getString(R.string.meltario_booking_cancel_confirmation_dismiss_button),
                    id = ErrorType.MELTARIO_STATION_CANCEL_BOOKING
                ))
            }
            true
        }
        popup.show()
    }
}
