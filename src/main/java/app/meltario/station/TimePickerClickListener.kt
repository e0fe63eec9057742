/*
 * Opens a time picker dialog seeded from the given calendar, using the device's 12- or 24-hour
 * setting. The chosen time goes to a TimePickerSetListener for the same side of the booking. The
 * start picker shows the calendar's own time, while the end picker is offset from it.
 */
package app.meltario.station

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import java.util.Calendar
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment

// type 0 opens the start time picker, any other value the end time picker
class TimePickerClickListener(private val fragment: MeltarioStationBookingFragment,
                              private val startCal: Calendar,
                              private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                TimePickerDialog(
                    fragment.requireContext(),
                    TimePickerSetListener(
                        fragment,
                        0
                    ),
                    startCal.get(Calendar.HOUR_OF_DAY),
                    startCal.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(fragment.requireContext())
                ).show()
            }
            else -> {
                // The end picker opens 30 minutes after the start time, carrying into the hour and
                // wrapping past midnight; for example, a start of 23:45 gives (23 + 75 / 60) % 24
                // = 0 and 75 % 60 = 15, so 00:15.
                TimePickerDialog(
                    fragment.requireContext(),
                    TimePickerSetListener(
                        fragment,
                        1
                    ),
                    (startCal.get(Calendar.HOUR_OF_DAY) + (startCal.get(Calendar.MINUTE) + 30) / 60) % 24,
                    (startCal.get(Calendar.MINUTE) + 30) % 60,
                    DateFormat.is24HourFormat(fragment.requireContext())
                ).show()
            }
        }
    }
}
