/*
 * Command carrying the route, direction, stop and agency keys of a stop schedule, with route and
 * stop each given as a numeric id and a GTFS string id.
 */
package app.map.element

import quebec.artm.chrono.data.DirectionType

data class GoToStopScheduleCommand(
    val routeId: Long,
    val gtfsRouteId: String,
    val routeShortName: String,
    val directionType: DirectionType,
    val stopId: Long,
    val gtfsStopId: String,
    val stopCode: String,
    val agencyId: Long,
    val occurrence: Int = 1
) : BaseOffset() {
    /**
     * toString is written by hand, so a new field only shows up here if added to this string.
     */
    override fun toString(): String =
        "GoToStopSchedule(routeId=$routeId, gtfsRouteId=$gtfsRouteId, routeShortName=$routeShortName, " +
            "directionType=$directionType, stopId=$stopId, gtfsStopId=$gtfsStopId, stopCode=$stopCode, " +
            "agencyId=$agencyId, occurrence=$occurrence)"
}
