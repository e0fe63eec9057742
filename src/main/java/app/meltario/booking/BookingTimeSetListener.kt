/*
 * Applies a time picked in a TimePickerDialog to the booking update view model: kind 0 edits the
 * start time and any other kind edits the end time. Each branch changes the hour and minute on the
 * view model's own calendar in place, stores the resulting Date and publishes the formatted time
 * to a LiveData. Only then does it set or clear a field error, so the displayed time updates even
 * when it is rejected.
 */
package app.meltario.booking

import android.app.Application
import android.app.TimePickerDialog
import android.widget.TimePicker
import app.chrono.support.TimeFormatter
import app.compose.ComposeUtils
import java.util.Calendar
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFieldError
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment

class BookingTimeSetListener(private val fragment: MeltarioStationBookingUpdateFragment, private val kind: Int): TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        when (kind) {
            0  -> {
                val that = fragment.bookingUpdateViewModel
                // apply mutates startCalendar itself and keeps its date, seconds and milliseconds.
                // The minute is shifted by the offset roundingOffset returns for minDurationStep.
                val calendar = that.startCalendar.apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, ComposeUtils.roundingOffset(minute, that.minDurationStep) + minute)
                }
                that.startDate = calendar.time
                that.subtitleLiveData.setValue(TimeFormatter.formatHourMinute(that.getApplication<Application>(), that.startDate.time))
                // A start is rejected if it lies before the current moment or after
                // lastSelectedDate.
                if (that.startDate.before(Calendar.getInstance().time) || that.startDate.after(that.lastSelectedDate)) {
                    that.setFieldError(MeltarioStationBookingFieldError.MELTARIO_STATION_START_TIME_ERROR)
                }
                else that.clearFieldErrors()
            }

            else -> {
                val that = fragment.bookingUpdateViewModel
                val calendar = that.endCalendar.apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, ComposeUtils.roundingOffset(minute, that.minDurationStep) + minute)
                }
                that.endDate = calendar.time
                that.infoLiveData.setValue(TimeFormatter.formatHourMinute(that.getApplication<Application>(), that.endDate.time))
                // The checks are strict, so an end equal to the start passes. Example: with a
                // start of 10:00, an end of 9:45 gets the end-time error and an end of 10:00 is
                // accepted.
                if (that.endDate.before(that.startDate)) {
                    that.setFieldError(MeltarioStationBookingFieldError.MELTARIO_STATION_END_TIME_ERROR)
                } else {
                    // This is checked only once the end is not before the start, so at most one
                    // error is set per pick.
                    if (that.endDate.after(that.lastSelectedDate)) {
                        that.setFieldError(MeltarioStationBookingFieldError.MELTARIO_STATION_AFTER_NEXT_RES_ERROR)
                    } else {
                        that.clearFieldErrors()
                    }
                }
            }
        }
    }
}
