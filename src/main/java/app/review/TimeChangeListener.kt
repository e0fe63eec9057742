/*
 * Writes the picker's hour and minute into the fragment's calendar, keeping its date, then
 * announces the updated selection.
 */
package app.review

import android.widget.TimePicker
import java.util.Calendar

class TimeChangeListener(val fragment: PlannerDateFragment): TimePicker.OnTimeChangedListener {

    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        PlannerDateFragment.Companion

        fragment.run {
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            announceDate()
        }
    }
}
