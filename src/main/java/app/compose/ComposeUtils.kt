package app.compose

import app.data3.Reminder
import app.model.EntryLabel
import app.model.ParsedResponse
import app.model.RouteWrapper
import app.schedule2.RouteInfo
import app.schedule2.StopData
import quebec.artm.chrono.data.DirectionType
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import quebec.artm.chrono.R

/**
 * Helpers shared by the Compose screens and their view models.
 */
object ComposeUtils {
    // The schedule database's models as the lines and stops screens show them.
    fun toRouteInfo(route: RouteWrapper): RouteInfo = route.toRouteInfo()
    fun buildRouteInfo(route: RouteWrapper): RouteInfo = route.toRouteInfo()
    fun toRouteSummary(route: RouteWrapper): RouteInfo = route.toRouteInfo()
    fun buildStopData(stop: ParsedResponse, direction: DirectionType): StopData = stop.toStopData(direction)
    fun toNearbyStop(stop: ParsedResponse, direction: DirectionType): StopData = stop.toStopData(direction)
    fun toStopItem(stop: ParsedResponse, direction: DirectionType): StopData = stop.toStopData(direction)

    /** A trip row (Reminder holds the Trip table) as a timetable row's trip, [stopLabel] its use of the stop. */
    fun toEntryLabel(trip: Reminder, stopLabel: String?): EntryLabel = EntryLabel(
        trip.reminderId, trip.title ?: "", trip.snoozeCount, trip.note, stopLabel, trip.active, trip.repeating,
    )
    fun buildEntryLabel(trip: Reminder, stopLabel: String?): EntryLabel = toEntryLabel(trip, stopLabel)

    /** [text] starting with [prefix], which is added when missing ("5145551234", "+" gives "+5145551234"). */
    fun withPrefix(text: String, prefix: String): String = if (text.startsWith(prefix)) text else prefix + text

    /** A time of day given in minutes since midnight (510 is 8:30), in the app's hour format. */
    fun formatTime(context: Context, minutes: Int): String {
        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, minutes / 60)
            set(Calendar.MINUTE, minutes % 60)
        }
        return SimpleDateFormat(context.getString(R.string.time_hour_minute_formatter), Locale.getDefault()).format(time.time)
    }

    // The car-share booking forms' calendars and their quarter-hour steps.

    /** A calendar at the current time. */
    fun newCalendar(): java.util.Calendar = java.util.Calendar.getInstance()

    /** What to add to [minute] to reach the next multiple of [step]: 0 for 30 with 15, 8 for 7. */
    fun roundingOffset(minute: Int, step: Int): Int = (step - minute % step) % step

    /** The shared views of a fragment transition, each with its transition name. */
    fun navigatorExtras(vararg sharedElements: Pair<android.view.View, String>) =
        androidx.navigation.fragment.FragmentNavigatorExtras(*sharedElements)
}
