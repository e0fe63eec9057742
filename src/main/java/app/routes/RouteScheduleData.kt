/*
 * Holds a route, a stop, its schedules and a frequency flag, with value equality over all four
 * fields.
 */
package app.routes

import app.model.ParsedResponse
import app.model.RouteWrapper
import app.model.StopScheduleWrapper as ScheduleWrapper

class RouteScheduleData(
    val route: RouteWrapper?,
    val stop: ParsedResponse?,
    val schedules: List<ScheduleWrapper>,
    val hasFrequency: Boolean
) {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is RouteScheduleData) return false
        val that = obj
        return if (route != that.route) false else if (stop != that.stop) false else if (schedules != that.schedules) false else hasFrequency == that.hasFrequency
    }

    override fun hashCode(): Int {
        // A null route or stop hashes to 0 and hasFrequency to 1 or 0, mixed with the usual 31
        // multiplier, so objects that are equal under equals hash alike.
        var result = if (route?.hashCode() != null) route.hashCode() else 0
        result = 31 * result + if (stop?.hashCode() != null) stop.hashCode() else 0
        result = 31 * result + schedules.hashCode()
        result = 31 * result + if (hasFrequency) 1 else 0
        return result
    }

    override fun toString(): String {
        return "DataResult(route=" + route + ", stop=" + stop + ", schedules=" + schedules + ", hasFrequency=" + hasFrequency + ")"
    }
}
