/*
 * Opens a picker dialog when a booking update field is clicked, chosen by pickerType: 0 opens the
 * end-date picker, 1 the start-time picker, and any other value the end-time picker. Initial
 * values are read from the passed calendar, and the dialogs hand their results to
 * DatePickerListener or BookingTimeSetListener with the matching type.
 */
package app.meltario.booking

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment

class DateTimeClickListener(
        private val fragment: MeltarioStationBookingUpdateFragment,
        private val calendar: Calendar,
        private val pickerType: Int
        ) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (pickerType) {
           // End date picker, limited to 31 days after the start date
           0 -> {
                DatePickerDialog(
                        fragment.requireContext(),
                        DatePickerListener(fragment, 1),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    // The start date is the earliest selectable end date.
                    datePicker.minDate = fragment.bookingUpdateViewModel.run {
                        startDate.time
                    }

                    datePicker.maxDate = fragment.bookingUpdateViewModel.run {
                        // The maximum is the earlier of start plus 31 days and lastSelectedDate;
                        // with a start on the 1st and lastSelectedDate on the 20th, the picker
                        // stops at the 20th.
                        if (Date(startDate.time + TimeUnit.DAYS.toMillis(31)).before(lastSelectedDate)) {
                            startDate.time + TimeUnit.DAYS.toMillis(31)
                        } else {
                            lastSelectedDate.time
                        }
                    }
                }.show()
            }

            // Start time picker
            1 -> {
                TimePickerDialog(
                        fragment.requireContext(),
                        BookingTimeSetListener(fragment, 0),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(fragment.requireContext())
                ).show()
            }

            // End time picker
            else -> {
                TimePickerDialog(
                        fragment.requireContext(),
                        BookingTimeSetListener(fragment, 1),
                        (calendar.get(Calendar.HOUR_OF_DAY) + (calendar.get(Calendar.MINUTE) + 30) / 60) % 24,
                        (calendar.get(Calendar.MINUTE) + 30) % 60,
                        DateFormat.is24HourFormat(fragment.requireContext())
                ).show()
            }
        }
    }
}
