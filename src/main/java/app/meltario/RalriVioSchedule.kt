/*
 * Holds one day's nullable begin and end, plus a closed-all-day flag.
 */
package app.meltario

data class RalriVioSchedule(val day: Int, val begin: Int?, val end: Int?, val isClosedAllDay: Boolean)
