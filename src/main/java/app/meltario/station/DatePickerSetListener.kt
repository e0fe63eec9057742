/*
 * Applies a date chosen in a date picker dialog to the booking fragment's view model by writing
 * the year, month and day into its start or end calendar. After each change, the new date is
 * checked against the current moment (for the start) or against the start date (for the end). The
 * listener then shows a field error or clears all field errors, and refreshes the view model's
 * date and label fields from the calendar. A start date that moves past the end date also moves
 * the end along with it.
 */
package app.meltario.station

import android.app.Application
import android.app.DatePickerDialog
import android.widget.DatePicker
import app.chrono.support.TimeFormatter
import java.util.Calendar
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFieldError
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment

// type 0 updates the start date, any other value the end date
class DatePickerSetListener(private val fragment: MeltarioStationBookingFragment,
                            private val type: Int) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (type) {
            0 -> {
                with(fragment.stationBookingViewModel) {
                    startCalendar.set(Calendar.YEAR, year)
                    startCalendar.set(Calendar.MONTH, month)
                    startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    // Compares the whole start instant, including its stored hour and minute, with
                    // now, so picking today's date can still fail if that time has already passed.
                    if (startCalendar.time.before(Calendar.getInstance().time)) {
                        showFieldError(MeltarioStationBookingFieldError.MELTARIO_STATION_START_DATE_ERROR)
                    } else {
                        clearFieldErrors()
                    }
                    if (startCalendar.time.after(endCalendar.time)) {
                        endCalendar.time = startCalendar.time
                        // A lenient calendar rolls a minute above 59 into the next hour; for
                        // example, a start of 10:45 with an offset of 30 gives an end of 11:15.
                        endCalendar.set(Calendar.MINUTE,
                            startCalendar.get(Calendar.MINUTE) + endOffsetMinutes)
                        endDate = endCalendar.time
                        endDateText.setValue(
                            TimeFormatter.formatDayAndShortMonth(getApplication<Application>(), endDate.time))
                        endTimeText.setValue(
                            TimeFormatter.formatHourMinute(getApplication<Application>(), endDate.time))
                    }
                    startDate = startCalendar.time
                    startDateText.setValue(
                        TimeFormatter.formatDayAndShortMonth(getApplication<Application>(), startDate.time))
                }
            }
            else -> {
                with(fragment.stationBookingViewModel) {
                    endCalendar.set(Calendar.YEAR, year)
                    endCalendar.set(Calendar.MONTH, month)
                    endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    // The end is only checked against the start, not against now; an end before
                    // the start is still stored and displayed.
                    if (endCalendar.time.before(startCalendar.time)) {
                        showFieldError(MeltarioStationBookingFieldError.MELTARIO_STATION_END_DATE_ERROR)
                    } else {
                        clearFieldErrors()
                    }
                    endDate = endCalendar.time
                    endDateText.setValue(
                        TimeFormatter.formatDayAndShortMonth(getApplication<Application>(), endDate.time))
                }
            }
        }
    }
}
