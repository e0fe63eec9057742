/*
 * Handles taps for booking rows, the booking date field and search suggestions, with [kind]
 * choosing the branch. Each branch casts item, viewModel and holder to the types it needs, so a
 * wrong pairing throws ClassCastException on the first tap. For kind 0, a booking whose start has
 * passed posts a navigation event; otherwise a popup menu opens. Kind 1 opens a date picker that
 * is limited to a window. Kinds 2 to 5 and every other value hand the tap to the adapter's
 * clickListener, along with the holder's itemView.
 */
package app.meltario.booking

import android.app.DatePickerDialog
import android.view.Gravity
import android.view.View
import androidx.fragment.app.g_2
import app.meltario.station.NavigateToStationEvent
import app.search.suggestions.AddBookmarkViewHolder
import app.search.suggestions.EditBookmarkViewHolder
import app.search.suggestions.SuggestionAdapter
import app.search.suggestions.SuggestionItemViewHolder
import app.search.suggestions.SuggestionViewHolder
import app.search.suggestions.SuggestionViewHolder2
import app.suggestion.AddressSuggestion
import app.suggestion.BookmarkItem
import app.suggestion.PlaceSuggestion
import app.suggestion.RouteItem
import app.suggestion.StopItem
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu

// Click listener shared by several screens; [kind] selects the behaviour and the meaning of the other fields.
class BookingClickHandler(
    val kind: Int,
    val item: Any,
    val viewModel: Any,
    val holder: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val data = item as BookingItemDataModel
                val vm = viewModel as StationBookingsViewModel
                val h = holder as StationBookingViewHolder

                // The current time is in epoch seconds, so startDate is compared as seconds too;
                // with millis on one side the test would always pick the same branch.
                val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

                // Once the start time has passed, the reservation id is posted
                // instead of opening the update menu
                if (currentTime > data.startDate) {
                    val id = data.displayedReservationId.toLong()
                    // The event goes out through vm.loading, and the return keeps the menu from
                    // opening for a booking that has already started.
                    vm.loading.k(NavigateToStationEvent(id))
                    return
                }

                // Popup menu of menu_meltario_booking_update anchored on the clicked view
                val wrapper = ContextThemeWrapper(v.context, R.style.DarkTextMenu)
                val popup = PopupMenu(wrapper, v)
                popup.inflate(R.menu.menu_meltario_booking_update)
                // The gravity is set on the menu helper before it is shown, so the popup lines up
                // with the start edge of the anchor.
                val menuHelper = popup.d as androidx.appcompat.view.menu.MenuPopupHelper
                menuHelper.g = Gravity.START
                // The menu handler gets both the view model and this row's data, so whatever is
                // picked from the menu is tied to this booking.
                popup.e = g_2(6, vm, data)
                // When b() returns false, the helper needs an anchor in f; without one the tap
                // throws an exception instead of failing silently. The call to d(0, 0, false,
                // false) then shows the menu with no offset.
                if (!menuHelper.b()) {
                    if (menuHelper.f == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    menuHelper.d(0, 0, false, false)
                }
            }
            1 -> {
                val fragment = item as MeltarioStationBookingUpdateFragment
                val calendar = viewModel as Calendar
                // The picker opens on calendar's date, while maxCalendar sets the earliest day
                // that can be picked and is also where the upper limit is counted from.
                val maxCalendar = holder as Calendar

                val startDateListener = DatePickerListener(fragment, 0)

                val context = fragment.requireContext()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val datePickerDialog = DatePickerDialog(
                    context,
                    startDateListener,
                    year,
                    month,
                    day
                )
                val datePicker = datePickerDialog.datePicker
                datePicker.minDate = maxCalendar.timeInMillis

                // The upper limit is whichever comes first: maxCalendar plus 30 days, or
                // lastSelectedDate. With maxCalendar at day 0 and lastSelectedDate at day 45, the
                // limit is day 30; with lastSelectedDate at day 10, it is day 10.
                val maxDate = Date(
                    TimeUnit.DAYS.toMillis(30L) + maxCalendar.timeInMillis
                )
                val lastSelectedDate: Date = fragment.bookingUpdateViewModel.lastSelectedDate
                val longNumber = if (maxDate.before(lastSelectedDate)) {
                    TimeUnit.DAYS.toMillis(30L) + maxCalendar.timeInMillis
                } else {
                    val lastSelectedDate2: Date = fragment.bookingUpdateViewModel.lastSelectedDate
                    lastSelectedDate2.time
                }
                datePicker.maxDate = longNumber

                // Both limits are set before show(), so the first frame of the dialog already
                // respects them.
                datePickerDialog.show()
            }
            // Kinds 2 to 4 differ only in the holder and suggestion types they cast to, and all of
            // them end in onSuggestionClick.
            2 -> {
                val adapter = item as SuggestionAdapter
                val viewHolder = viewModel as AddBookmarkViewHolder
                val suggestions = holder as PlaceSuggestion
                val onAdapterClickListener = adapter.clickListener
                val view = viewHolder.itemView
                onAdapterClickListener.onSuggestionClick(view, suggestions)
            }
            3 -> {
                val adapter = item as SuggestionAdapter
                val viewHolder = viewModel as EditBookmarkViewHolder
                val suggestions = holder as BookmarkItem
                val onAdapterClickListener = adapter.clickListener
                val view = viewHolder.itemView
                onAdapterClickListener.onSuggestionClick(view, suggestions)
            }
            4 -> {
                val adapter = item as SuggestionAdapter
                val viewHolder = viewModel as SuggestionViewHolder
                val suggestions = holder as AddressSuggestion
                val onAdapterClickListener = adapter.clickListener
                val view = viewHolder.itemView
                onAdapterClickListener.onSuggestionClick(view, suggestions)
            }
            // Route rows go to onRouteClick instead of onSuggestionClick.
            5 -> {
                val adapter = item as SuggestionAdapter
                val viewHolder = viewModel as SuggestionViewHolder2
                val suggestions = holder as RouteItem
                val listener = adapter.clickListener
                val view = viewHolder.itemView
                listener.onRouteClick(view, suggestions)
            }
            else -> {
                val adapter = item as SuggestionAdapter
                val viewHolder = viewModel as SuggestionItemViewHolder
                val suggestions = holder as StopItem
                val onAdapterClickListener = adapter.clickListener
                val view = viewHolder.itemView
                onAdapterClickListener.onStopClick(view, suggestions)
            }
        }
    }
}
