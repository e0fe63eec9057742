package app.ui.clicks

import android.app.DatePickerDialog
import android.view.View
import app.meltario.booking.DatePickerListener
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment

/**
 * Kind 1 of app.meltario.booking.BookingClickHandler (the R8-merged listener), split out: the
 * booking update's start-date picker. [calendar] gives the initially selected day and [minCalendar]
 * the lower bound; the upper bound is the earlier of [minCalendar] plus 30 days and the view
 * model's lastSelectedDate.
 */
class BookingStartDateClick(
    val fragment: MeltarioStationBookingUpdateFragment,
    val calendar: Calendar,
    val minCalendar: Calendar,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(),
            DatePickerListener(fragment, 0),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        val datePicker = datePickerDialog.datePicker
        datePicker.minDate = minCalendar.timeInMillis
        val maxDate = Date(TimeUnit.DAYS.toMillis(30L) + minCalendar.timeInMillis)
        val lastSelectedDate: Date = fragment.bookingUpdateViewModel.lastSelectedDate
        datePicker.maxDate = if (maxDate.before(lastSelectedDate)) maxDate.time else lastSelectedDate.time
        datePickerDialog.show()
    }
}
