package app.model

import app.schedule2.StopData
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.data.DirectionType

/**
 * A stop of the offline schedule database: [id] is its row id, [stopId] its GTFS id, [stopCode]
 * the number shown at the stop, [routeIds] the row ids of the routes that serve it.
 */
data class ParsedResponse(
    val id: Long,
    val stopId: String,
    val stopCode: String?,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val wheelchairBoarding: Boolean,
    val routeIds: List<Long>,
    val agencyId: Long,
) {
    val code: String get() = stopCode ?: ""

    /** The stop as the screens hold it, seen in [direction], at its first visit on a trip (occurrences count from 1). */
    fun toStopData(direction: DirectionType?): StopData = StopData(
        id, stopId, agencyId, 1, name, code, Location(latitude, longitude), direction, routeIds, wheelchairBoarding,
    )
}
