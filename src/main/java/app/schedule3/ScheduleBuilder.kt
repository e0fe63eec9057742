/*
 * Builds the list of times at which trips serve one stop on one service day, using Realm data.
 * getActiveServiceIds finds the service ids that run that day, and buildScheduleEntries walks the
 * matching trips to turn each one's offset at the stop into "HH:MM" labels. The two entry points,
 * getEntriesBeforeMidnight and shiftOvernightEntries, call those two in that order. They then keep
 * either the labels before "24:00" or the ones at or after it, which they rewrite as next-day
 * hours. Labels are filtered and ordered by plain string comparison of zero-padded hours and
 * minutes.
 */
package app.schedule3

import app.card.ui.AppUtils
import app.data3.Event as CalendarDate
import app.data3.Window2 as Frequency
import app.data3.Newsletter
import app.data3.Playlist as StopTimes
import app.data3.Quote
import app.data3.Reminder as Trip
import app.model.StopScheduleWrapper
import app.repo.GtfsRepository
import app.compose.ComposeUtils
import io.realm.Realm
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * All members live in the companion object, and the private constructor keeps the class from being
 * instantiated.
 */
class ScheduleBuilder private constructor() {
    /** What a trip's stops are for it ([signs]: "00" pick-up and drop-off, "10" drop-off only ... by position). */
    class CardSteps(val headsign: String?, val signs: List<Sign>)

    /**
     * One entry of a stop-type pattern; position is the zero-based index that buildScheduleEntries
     * matches against its stop index s.
     */
    class Sign(val position: Int, val code: String?)

    companion object {
        /** The stop types of a trip (StopTypePattern, held by Quote, as "00,00,10"); the pattern names no head sign. */
        fun queryCardSteps(realm: Realm, patternId: Long?): CardSteps {
            // A null pattern id queries id 0, and no matching row gives empty text, which splits
            // to a single blank piece and yields an empty sign list.
            val text = realm.where(Quote::class.java).equalTo("id", patternId ?: 0L).findFirst()?.text ?: ""
            // Blank pieces are dropped before indexing, so "00, 10,,20" gives positions 0, 1 and 2
            // with codes "00", "10" and "20".
            return CardSteps(null, text.split(",").filter { it.isNotBlank() }.mapIndexed { i, code -> Sign(i, code.trim()) })
        }

        /**
         * Integer division drops leftover seconds, and hours are not wrapped at 24, so 90000 gives
         * "25:00"; the midnight filters further down depend on this.
         */
        fun formatSecondsAsTime(seconds: Long): String {
            val minutes = seconds / 60
            val hours = minutes / 60
            val stringMinutes = (minutes % 60).toString().padStart(2, '0')
            val displayHours = hours.toString().padStart(2, '0')
            return "$displayHours:$stringMinutes"
        }

        /**
         * Adds an offset to a "HH:MM" start time; seconds in the offset are truncated to whole
         * minutes before adding, and hours are not wrapped.
         */
        fun addMinutesToTime(
            seconds: Long,
            departureTime: String,
        ): String {
            val t = departureTime.split(":")
            // Example: an offset of 4500 with "23:30" gives 75 + 30 = 105 minutes, then 1 + 23 =
            // 24 hours and 45 minutes, so "24:45"; parts after the second colon are ignored.
            var mins = seconds.toInt() / 60 + Integer.parseInt(t[1])
            var hours = mins / 60 + Integer.parseInt(t[0])
            mins %= 60
            return "${hours.toString().padStart(2, '0')}:${mins.toString().padStart(2, '0')}"
        }

        /**
         * Mutates the caller's calendar: its time fields are cleared and its zone is left as GMT,
         * and the result is whole seconds for comparing against the date fields queried below.
         */
        fun toGmtDaySeconds(date: Calendar): Long {
            // creates seconds for GMT day regardless of system TimeZone
            date.set(Calendar.HOUR_OF_DAY, 0)
            date.set(Calendar.MINUTE, 0)
            date.set(Calendar.SECOND, 0)
            date.set(Calendar.MILLISECOND, 0)
            date.timeZone = TimeZone.getTimeZone("GMT")
            return TimeUnit.MILLISECONDS.toSeconds(date.time.time)
        }

        /**
         * Returns today's date with cleared time fields and the GMT zone, the same form
         * toGmtDaySeconds leaves its argument in.
         */
        fun todayStartCalendar(): Calendar {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar.timeZone = TimeZone.getTimeZone("GMT")
            return calendar
        }

        /**
         * Regular calendar rows whose date range covers the day and whose weekday flag is true
         * give the base set, and exceptions dated that day then add or remove ids; the result
         * holds no duplicates.
         */
        suspend fun getActiveServiceIds(realm: Realm, repo: GtfsRepository, gtfsTodayStart: Calendar): ArrayList<Long> {
            val todaySeconds = toGmtDaySeconds(gtfsTodayStart)    // 0:00 in GTFS time for today

            val results = realm.where(app.data3.Settings2::class.java)
            results.lessThanOrEqualTo("startDate", todaySeconds)
            results.greaterThanOrEqualTo("endDate", todaySeconds)
            // The weekday is read from gtfsTodayStart after toGmtDaySeconds has switched it to
            // GMT; a Tuesday selects rows whose "tuesday" field is true.
            results.equalTo(
                when (gtfsTodayStart[Calendar.DAY_OF_WEEK]) {
                    Calendar.SUNDAY -> "sunday"
                    Calendar.MONDAY -> "monday"
                    Calendar.TUESDAY -> "tuesday"
                    Calendar.WEDNESDAY -> "wednesday"
                    Calendar.THURSDAY -> "thursday"
                    Calendar.FRIDAY -> "friday"
                    Calendar.SATURDAY -> "saturday"
                    else -> "saturday"
                }, true
            )

            var services = ArrayList<Long>()
            results.findAll().forEach {
                if (!services.contains(it.settingsId)) {
                    services.add(it.settingsId)
                }
            }

            val events = realm.where(CalendarDate::class.java)
                .equalTo("date", todaySeconds)

            // Exceptions are applied after the regular rows, so a removal overrides a weekday
            // match and an addition can bring in a service outside its date range.
            events.findAll().forEach {
                if (it.allDay) {
                    if (!services.contains(it.eventId)) {
                        services.add(it.eventId) // add service if it is added on that day
                    }
                } else {
                    if (services.contains(it.eventId)) {
                        services.remove(it.eventId)  // remove if service is suspended on that day
                    }
                }
            }
            return services
        }

        /**
         * For each trip of the given routes, direction and services, this counts visits to the
         * stop or to stops sharing its code, and emits entries at the stopSequence-th visit;
         * output follows trip query order and is not sorted.
         */
        suspend fun buildScheduleEntries(
            realm: Realm,
            repo: GtfsRepository,
            activeServiceIds: ArrayList<Long>,
            routeIds: List<Long>,
            directionId: Long,
            stopCode: Long,
            stopSequence: Int,
        ): ArrayList<StopScheduleWrapper> {
            val schedule = ArrayList<StopScheduleWrapper>()
            val serviceIds = activeServiceIds.toTypedArray()
            val trips = realm.where(Trip::class.java)
                .`in`("routeId", routeIds.toTypedArray())
                .equalTo("direction", directionId)
                .`in`("serviceId", serviceIds)
                .findAll()

            // other stops sharing the stop code of the requested stop
            val stop = realm.where(Newsletter::class.java)
                .equalTo("id", stopCode)
                .findFirst()
            // Other stops with the same stopCode (the requested stop's subject), excluding the
            // requested stop's own newsletterId.
            val stopCodeNewsletters = realm.where(Newsletter::class.java)
                .equalTo("stopCode", stop?.subject)
                .not()
                .equalTo("id", stop?.newsletterId)
                .findAll()
                .map { it.newsletterId }

            // firedAt selects the row whose tail holds the trip's stop ids and whose head holds
            // offsets at the same indexes; repeatIntervalMs is the pattern id for the sign codes.
            trips.forEach {
                val stopTimes = realm.where(StopTimes::class.java)
                    .equalTo("id", it.firedAt ?: 0L)
                    .findFirst()
                val steps = queryCardSteps(realm, it.repeatIntervalMs)
                val stepTail = stopTimes?.tail
                val headStep = stopTimes?.head
                val headSign = steps.headsign
                var currentStopSequence = 1 // you start at 1 (duh)
                // The index s is shared by tail, head and sign positions, so those three must stay
                // aligned.
                for (s in 0 until (stepTail?.size ?: 0)) {
                    if (stepTail != null && (stepTail.get(s) == stopCode || stopCodeNewsletters.contains(stepTail.get(s)))) {
                        // Example: with stopSequence 2 and a trip visiting the stop at indexes 3
                        // and 9, the counter is 1 at index 3 and 2 at index 9, where the entry is
                        // built.
                        if (currentStopSequence == stopSequence) {
                            if (headStep != null && headStep[s] != null) {
                                // the trip headsign only applies at the last stop
                                val displaySign = (if (s == stepTail.size - 1) headSign else null)
                                    ?: steps.signs.filter { cs -> cs.position == s }.run { if (this.isNotEmpty()) component1().code ?: "" else "" }
                                // Pinned trips repeat over frequency windows; a window starting at
                                // 21600 with an offset of 300 gives "06:05", carrying the window
                                // width as its frequency.
                                if (it.pinned) {
                                    val windows = realm.where(Frequency::class.java)
                                        .equalTo("tripId", it.reminderId)
                                        .sort("startTime")
                                        .findAll()
                                    val stopTime = (headStep[s] as Number).toLong()
                                    for ((i, window) in windows.withIndex()) {
                                            schedule.add(
                                                StopScheduleWrapper(
                                                    entry = ComposeUtils.buildEntryLabel(it, displaySign),
                                                    schedule = formatSecondsAsTime(window.originX + stopTime),
                                                    hasFrequency = true,
                                                    frequency = window.width,
                                                )
                                            )
                                            // After the last window, one more underlined entry
                                            // marks its end (originY plus the offset), with a null
                                            // frequency.
                                            if (i == windows.size - 1 ) {
                                                schedule.add(
                                                    StopScheduleWrapper(
                                                        entry = ComposeUtils.buildEntryLabel(it, displaySign),
                                                        schedule = formatSecondsAsTime(window.originY + stopTime),
                                                        hasFrequency = true,
                                                        frequency = null,
                                                        underline = true,
                                                    )
                                                )
                                            }
                                        }
                                } else {
                                    // Fixed trips add the offset to the trip's channel start time.
                                    schedule.add(
                                        StopScheduleWrapper(
                                            entry = ComposeUtils.buildEntryLabel(it, displaySign),
                                            schedule = addMinutesToTime((headStep[s] as Number).toLong(), it.channel),
                                        )
                                    )
                                }
                            }
                            // Only one visit per trip is used, and the loop also stops here when
                            // the offset at that index is missing.
                            break
                        }
                        currentStopSequence += 1
                    }
                }
            }
            return schedule
        }

        suspend fun getEntriesBeforeMidnight(
            realm: Realm,
            repo: GtfsRepository,
            serviceCalendar: Calendar,   // pass the GTFS Day
            routeIds: List<Long>,
            directionId: Long,
            stopCode: Long,
            stopSequence: Int,
            sorted: Boolean
        ): List<StopScheduleWrapper> {
            val services = getActiveServiceIds(realm, repo, serviceCalendar)
            val entries = buildScheduleEntries(realm, repo, services, routeIds, directionId, stopCode, stopSequence)

            // When sorted is false, entries at or after "24:00" are dropped, since "23:59"
            // compares below "24:00"; when it is true, all entries are kept.
            val filteredEntries = if (!sorted) {
                val oldList = entries.filter { it.schedule < "24:00" }
                val newList = ArrayList<StopScheduleWrapper>(oldList)
                newList
            } else {
                val newList = ArrayList<StopScheduleWrapper>(entries)
                newList
            }
            // Only lists whose first entry has a null frequency, as fixed-trip entries do, are
            // re-sorted; frequency lists keep their window order.
            if (filteredEntries.isNotEmpty() && filteredEntries[0].frequency == null && filteredEntries.size > 1) {
                filteredEntries.sortWith(compareBy { it.schedule })
            }
            return filteredEntries
        }

        /**
         * Returns the part of the service day at or after "24:00", with the hours rewritten so
         * that they count from midnight of the next day.
         */
        suspend fun shiftOvernightEntries(
            realm: Realm,
            repo: GtfsRepository,
            serviceCalendar: Calendar,  // pass the GTFS day
            routeIds: List<Long>,
            directionIds: Long,
            stopCode: Long,
            stopSequence: Int
        ): List<StopScheduleWrapper> {
            val services = getActiveServiceIds(realm, repo, serviceCalendar)
            val entries = buildScheduleEntries(realm, repo, services, routeIds, directionIds, stopCode, stopSequence)

            var shiftedEntries = ArrayList<StopScheduleWrapper>(entries)
            // For frequency lists, the search finds the first index at or after "24:00"; e.g.
            // "22:00", "23:30", "24:30" gives index 2.
            if (shiftedEntries.isEmpty() || shiftedEntries[0].frequency != null) {
                val first3amEntry = entries
                    .mapIndexed { i: Int, it: StopScheduleWrapper ->
                        if (it.schedule >= "24:00")
                            i
                        else
                            -1
                    }
                    .firstOrNull { it != -1 } ?: -1
                if (first3amEntry > 0) {
                    // The list is kept from the entry before that index, so the window running
                    // across midnight stays and starts at "24:00", which becomes "00:00"; a match
                    // at index 0 keeps every entry.
                    shiftedEntries = ArrayList<StopScheduleWrapper>(entries.drop(first3amEntry - 1))
                    shiftedEntries[0].schedule = "24:00"
                }
                else if (first3amEntry == -1) {
                    shiftedEntries.clear()
                }
            } else {
                // Fixed-trip lists keep only the late entries, sorted by label.
                shiftedEntries = ArrayList<StopScheduleWrapper>(
                    entries.filter { it.schedule >= "24:00" }
                )
                if (shiftedEntries.size > 1) {
                    shiftedEntries.sortWith(compareBy { it.schedule })
                }
            }

            // apply mutates each wrapper in place; taking 24 from the two-digit hour turns "25:10"
            // into "01:10".
            return shiftedEntries.map { it.apply {
                schedule = (it.schedule.subSequence(0, 2).toString().toInt() - 24).toString().padStart(2, '0') +
                    it.schedule.substring(2)
                }
            }
        }
    }
}
