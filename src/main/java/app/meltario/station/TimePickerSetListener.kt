/*
 * Applies a time chosen in a time picker to the booking view model's start or end calendar, after
 * shifting the minute by an offset that ComposeUtils derives from roundingMinutes. The adjusted
 * time is checked against now or against the start; then a field error is shown or all errors are
 * cleared, and the matching time label is refreshed. A start moved past the end pushes the end to
 * the same hour plus endOffsetMinutes.
 */
package app.meltario.station

import android.app.Application
import android.app.TimePickerDialog
import android.widget.TimePicker
import app.compose.ComposeUtils
import app.chrono.support.TimeFormatter
import java.util.Calendar
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFieldError
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment

// type 0 updates the start time, any other value the end time
class TimePickerSetListener(private val fragment: MeltarioStationBookingFragment,
                            private val type: Int) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        when (type) {
            0 -> {
                with(fragment.stationBookingViewModel) {
                    val roundedMinute = minute + ComposeUtils.roundingOffset(minute, roundingMinutes)
                    startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    startCalendar.set(Calendar.MINUTE, roundedMinute)
                    // The three branches are exclusive: a start in the past shows its error and
                    // skips the end check, and a start pushed past the end moves the end without
                    // clearing earlier field errors.
                    if (startCalendar.time.before(Calendar.getInstance().time)) {
                        showFieldError(MeltarioStationBookingFieldError.MELTARIO_STATION_START_TIME_ERROR)
                    } else if (startCalendar.time.after(endCalendar.time)) {
                        // Only the hour and minute of the end are changed, so its date stays as it
                        // was; minute overflow from adding the offset rolls into the hour when the
                        // calendar is lenient.
                        endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        endCalendar.set(Calendar.MINUTE,
                            roundedMinute + endOffsetMinutes)
                        endDate = endCalendar.time
                        endTimeText.setValue(
                            TimeFormatter.formatHourMinute(getApplication<Application>(), endDate.time))
                    } else {
                        clearFieldErrors()
                    }
                    startDate = startCalendar.time
                    startTimeText.setValue(
                        TimeFormatter.formatHourMinute(getApplication<Application>(), startDate.time))
                }
            }
            else -> {
                with(fragment.stationBookingViewModel) {
                    endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    val roundedMinute = minute + ComposeUtils.roundingOffset(minute, roundingMinutes)
                    endCalendar.set(Calendar.MINUTE,
                        roundedMinute)
                    if (endCalendar.time.before(startCalendar.time)) {
                        showFieldError(MeltarioStationBookingFieldError.MELTARIO_STATION_END_TIME_ERROR)
                    } else {
                        clearFieldErrors()
                    }
                    endDate = endCalendar.time
                    endTimeText.setValue(
                        TimeFormatter.formatHourMinute(getApplication<Application>(), endDate.time))
                }
            }
        }
    }
}
