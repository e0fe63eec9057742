/*
 * Applies a date picked in a DatePickerDialog to the booking update view model: pickerType 0 edits
 * the start date and any other value edits the end date. Only year, month and day are written into
 * the view model's calendar, so the time of day it already holds is kept. Each branch stores the
 * new date, refreshes the matching LiveData text, then either sets one field error or clears all
 * field errors. DateTimeClickListener creates it with type 1 for the end-date picker.
 */
package app.meltario.booking

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.app.Application
import app.chrono.support.TimeFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFieldError
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment

class DatePickerListener(
        private val fragment: MeltarioStationBookingUpdateFragment,
        private val pickerType: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (pickerType) {
            // Start date
            0 -> {
                val calendar = fragment.bookingUpdateViewModel.startCalendar
                calendar.set(Calendar.YEAR, year)
                // DatePicker months are zero-based like Calendar.MONTH, so the month goes in
                // unchanged.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                //Check if the start date is 31 days before the last selected date
                fragment.bookingUpdateViewModel.run {
                    val application = getApplication<Application>()
                    // Measured against the previous startDate, because startDate is only replaced
                    // further down.
                    val day = lastSelectedDate.time - startDate.time

                    // DAYS.convert truncates, so any gap from exactly 31 days up to just under 32
                    // matches; for example 31 days and 5 hours converts to 31.
                    if (TimeUnit.DAYS.convert(day, TimeUnit.MILLISECONDS) == 31L) {
                        // Move the last selected date to the maximum booking duration after the new start date
                        lastSelectedDate.time = calendar.run {
                            // The new last selected date is the new start plus maxBookingMinutes;
                            // with 1440 minutes it lands one day after the new start.
                            time.time + TimeUnit.MINUTES.toMillis(maxBookingMinutes)
                        }
                        noteLiveData.setValue("${TimeFormatter.formatDayAndMonth(application, lastSelectedDate.time)} - ${TimeFormatter.formatHourMinute(application, lastSelectedDate.time)}")
                        // The warning text is the spoken form of the same date and hour shown in
                        // the note.
                        warningLiveData.setValue(getStringWithArgs(R.string.meltario_booking_detail_next_res_date_content_description,
                                getStringWithArgs(R.string.meltario_booking_formatted_date_content_description,
                                        TimeFormatter.formatDayAndMonth(application, lastSelectedDate.time),
                                        TimeFormatter.formatHourMinute(application, lastSelectedDate.time))
                        ))
                    }

                    startDate = calendar.time
                    titleLiveData.setValue(TimeFormatter.formatDayAndShortMonth(application, startDate.time))

                    // Compared with the current moment, so today's date with a time already past
                    // still gets the start-date error.
                    if (startDate.before(Calendar.getInstance().time)) {
                        setFieldError(MeltarioStationBookingFieldError.MELTARIO_STATION_START_DATE_ERROR)
                    } else {
                        // Clears every field error, including an end-date error set by the other
                        // branch.
                        clearFieldErrors()
                    }
                }
            }
            // End date
            else -> {
                val calendar = fragment.bookingUpdateViewModel.endCalendar
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                fragment.bookingUpdateViewModel.apply {
                    val application = getApplication<Application>()
                    endDate = calendar.time
                    detailLiveData.setValue(TimeFormatter.formatDayAndShortMonth(application, endDate.time))
                    // before is strict, so an end date equal to the start date is accepted.
                    if (endDate.before(startDate)) {
                        setFieldError(MeltarioStationBookingFieldError.MELTARIO_STATION_END_DATE_ERROR)
                    } else {
                        clearFieldErrors()
                    }
                }
            }
        }
    }
}
