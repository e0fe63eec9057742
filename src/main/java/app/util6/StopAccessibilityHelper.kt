/*
 * Builds a spoken description of a stop schedule from string resources: a cancellation note when
 * the schedule is cancelled or the stop is ignored, the localized time as the next or the
 * following schedule, and whether the time is real-time or scheduled.
 */
package app.util6

import android.content.Context
import app.chrono.support.TimeFormatter
import app.schedule2.ScheduleData
import quebec.artm.chrono.R

class StopAccessibilityHelper(val context: Context) {

    /**
     * These resource values are read once, at construction.
     */
    val textSizeSmall = context.resources.getDimension(R.dimen.text_size_small)
    val textSizeRegular = context.resources.getDimension(R.dimen.text_size_regular)
    val frequencyFormat: String = context.getString(R.string.frequency_value_string_format)

    fun describeAccessibility(schedule: ScheduleData, nextSchedule: Boolean): String {
        val timeDescription = if (schedule.isStopIgnore || schedule.isCancel) {
            context.getString(R.string.favorite_stop_cancelled_accessibility)
        } else ""

        val sourceDescription = if (schedule.realTime) {
            context.getString(R.string.favorite_stop_realtime_accessibility)
        } else {
            context.getString(R.string.favorite_stop_scheduled_accessibility)
        }

        val scheduleDescription = if (nextSchedule) {
            context.getString(R.string.favorite_stop_next_schedule_accessibility, TimeFormatter.localizeDurationUnits(context, schedule.text))
        } else {
            context.getString(R.string.favorite_stop_following_schedule_accessibility, TimeFormatter.localizeDurationUnits(context, schedule.text))
        }

        // Empty parts are dropped, so an entry that is not cancelled reads as its schedule phrase
        // followed by its source phrase, joined by single spaces.
        return listOf(timeDescription, scheduleDescription, sourceDescription).filter { it.isNotEmpty() }.joinToString(" ")
    }
}
