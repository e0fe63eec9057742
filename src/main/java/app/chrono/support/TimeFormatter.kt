/*
 * Formats dates, times and elapsed durations for display, choosing word order and ordinal forms by
 * whether the device language is French. Patterns and localized words come from string resources.
 * Every pattern-based formatter goes through formatDate, which builds a new SimpleDateFormat in
 * the default locale on each call. Calendar-based helpers read fields in the device's default time
 * zone.
 */
package app.chrono.support

import android.app.Application
import android.content.Context
import quebec.artm.chrono.ticketing.common.Language
import app.card.ui.AppUtils
import quebec.artm.chrono.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeFormatter {

    @JvmStatic
    fun replaceDayAndMonthNames(context: Context, sentence: String): String {
        var result = sentence
        val dayAbbrevs = context.resources.getStringArray(R.array.regex_day_abbreviation)
        val dayFullNames = context.resources.getStringArray(R.array.day_fullName)
        for ((idx, abbrev) in dayAbbrevs.withIndex()) {
            result = Regex(abbrev).replace(result, dayFullNames[idx])
        }
        val monthAbbrevs = context.resources.getStringArray(R.array.regex_month_abbreviation)
        val monthFullNames = context.resources.getStringArray(R.array.month_fullName)
        for ((idx, abbrev) in monthAbbrevs.withIndex()) {
            result = Regex(abbrev).replace(result, monthFullNames[idx])
        }
        return result
    }

    @JvmStatic
    fun localizeDurationUnits(context: Context, text: String): String {
        val minutes = context.getString(R.string.minutes)
        val secondes = context.getString(R.string.secondes)
        // Only a unit preceded by a space is replaced, and " min" is handled before " sec".
        return text.replace(" min", " $minutes").replace(" sec", " $secondes")
    }

    @JvmStatic
    fun truncateToDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    @JvmStatic
    fun formatDayAndMonth(context: Application, timeMillis: Long): String {
        val monthName = context.getString(R.string.month_monthName)
        val cal = Calendar.getInstance()
        cal.time = Date(timeMillis)
        val day = cal[Calendar.DATE]
        // French puts the plain day number first, as in "3 <month>". Other languages put the month
        // first and then the ordinal, as in "<month> 3rd".
        return if (AppUtils.isDeviceLanguage(Language.FRENCH)) {
            day.toString() + " " + formatDate(timeMillis, monthName)
        } else {
            formatDate(timeMillis, monthName) + " " + ordinalDay(context, day, true)
        }
    }

    @JvmStatic
    fun formatDayAndShortMonth(context: Application, milliseconds: Long): String {
        // Same logic as formatDayAndMonth, but it uses the short month pattern resource.
        val monthName = context.getString(R.string.month_monthShort)
        val cal = Calendar.getInstance()
        cal.time = Date(milliseconds)
        val day = cal[Calendar.DATE]
        return if (AppUtils.isDeviceLanguage(Language.FRENCH)) {
            day.toString() + " " + formatDate(milliseconds, monthName)
        } else {
            formatDate(milliseconds, monthName) + " " + ordinalDay(context, day, true)
        }
    }

    @JvmStatic
    fun formatWeekdayDayMonth(context: Context, calendar: Calendar): String {
        val template = context.getString(R.string.date_dayWeek_dayMonth_monthName)
        return formatDate(calendar.time.time, template)
    }

    @JvmStatic
    fun formatDate(dateInMillis: Long, pattern: String): String {
        // The millisecond value is passed straight to format, which accepts a Number as well as a
        // Date.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(dateInMillis)
    }

    @JvmStatic
    fun formatHourMinute(context: Context, timeMillis: Long): String {
        val pattern = context.getString(R.string.time_hour_minute_formatter)
        return formatDate(timeMillis, pattern)
    }

    @JvmStatic
    fun ordinalDay(context: Context, day: Int, isFeminine: Boolean): String {
        if (AppUtils.isDeviceLanguage(Language.FRENCH)) {
            val dayAsString = day.toString()
            return when (day) {
                1 -> context.getString(if (isFeminine) R.string.accessibility_first_female else R.string.accessibility_first_male)
                2 -> context.getString(R.string.accessibility_planner_second)
                else -> "${dayAsString}e"
            }
        } else {
            val suffixes = listOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
            // Days 11 to 13 of each hundred take "th". Otherwise the last digit picks the suffix:
            // 22 gives "22nd", while 112 gives "112th".
            val daySuffix: String = when (day % 100) {
                11, 12, 13 -> "th"
                else -> suffixes[day % 10]
            }
            return "$day$daySuffix"
        }
    }

    @JvmStatic
    fun formatTimeSince(context: Application, timestampSeconds: Long): String {
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - timestampSeconds * 1000
        return when {
            // A timestamp at or after the current millisecond is shown as one second ago.
            timeDifference < 1 -> {
                val value = 1
                val text = context.resources.getQuantityString(R.plurals.update_since_secondes, value)
                text.format(value)
            }
            // Whole seconds are truncated, so 45_700 ms gives 45 seconds.
            timeDifference in 1..59_999 -> { // less than 1 minute
                val seconds = timeDifference / 1000
                val text = context.resources.getQuantityString(R.plurals.update_since_secondes, seconds.toInt())
                text.format(seconds)
            }
            timeDifference in 60_000..3_599_999 -> { // less than 1 hour
                val minutes = timeDifference / (60 * 1000)
                val text = context.resources.getQuantityString(R.plurals.update_since_minutes, minutes.toInt())
                text.format(minutes)
            }
            timeDifference in 3_600_000..7_199_999 -> { // between 1 hour & 2 hours
                // Counts the minutes past the first hour. For example, 5_400_000 ms gives 30
                // minutes with the one-hour plural, while anything under 3_660_000 ms shows just
                // the one-hour string.
                val minutes = (timeDifference - 3_600_000) / (60 * 1000)
                if (minutes == 0L) {
                    context.getString(R.string.one_hour)
                } else {
                    val text = context.resources.getQuantityString(R.plurals.update_since_one_hour, minutes.toInt())
                    text.format(minutes)
                }
            }
            timeDifference in 7_200_000..86_399_999 -> { // between 2 hours & 1 day
                // Truncated hours: 7_200_000 to 10_799_999 ms all give 2 hours.
                val hours = timeDifference / (60 * 60 * 1000)
                val text = context.resources.getQuantityString(R.plurals.update_since_hours, hours.toInt())
                text.format(hours)
            }
            // The upper bound, 2_592_000_000 ms, is exactly 30 days and is inclusive. Days are
            // truncated, so 1.9 days shows as 1.
            timeDifference in 86_400_000..2_592_000_000 -> { // between 1 day & 30 days
                val days = timeDifference / (24 * 60 * 60 * 1000)
                val text = context.resources.getQuantityString(R.plurals.update_since_days, days.toInt())
                text.format(days)
            }
            else -> { // more than 30 days
                // Beyond 30 days, the original timestamp is formatted with the month pattern
                // instead of as a relative duration.
                val monthName = context.getString(R.string.month_monthName)
                val timestampMilliseconds = TimeUnit.SECONDS.toMillis(timestampSeconds)
                formatDate(timestampMilliseconds, monthName)
            }
        }
    }

    // Converts an "HH:mm" time to 12-hour format unless the language is French
    @JvmStatic
    fun to12HourTime(time: String?): String? {
        val localizedTime = time
        if (AppUtils.isDeviceLanguage(Language.FRENCH)) return localizedTime
        // The hour may be one or two digits, so "9:05" and "18:30" both match. A null or
        // non-matching input is returned unchanged.
        if (time != null && Regex("([01]?[0-9]|2[0-3]):[0-5][0-9]").matches(time)) {
            val input24 = SimpleDateFormat("HH:mm")
            // The AM/PM marker comes from the default locale, so "18:30" becomes "6:30 PM" in an
            // English locale.
            val output12 = SimpleDateFormat("h:mm a")
            val parsedTime = input24.parse(time)
            var result = parsedTime?.let { output12.format(it) }
            if (result == null) {
                result = localizedTime
            }
            return result
        }
        return localizedTime
    }

}
