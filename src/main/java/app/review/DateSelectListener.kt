/*
 * Copies the day picked on the date strip into the fragment's calendar, then announces it.
 */
package app.review

import java.util.Calendar

class DateSelectListener(val fragment: PlannerDateFragment): vl.a_2() {
    override fun a(date: Calendar) {
        fragment.run {
            // Only year, month and day are written, so the hour and minute already chosen in the
            // time picker are kept.
            calendar[date[Calendar.YEAR], date[Calendar.MONTH]] = date[Calendar.DAY_OF_MONTH]
            announceDate()
        }
    }
}
