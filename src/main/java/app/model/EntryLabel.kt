package app.model

/**
 * One trip of the offline schedule database as a timetable row knows it: [id] is its row id,
 * [tripId] its GTFS id (also read as routeId by the trip screen), [stopLabel] what the stop is for
 * this trip (pick-up or drop-off only ...).
 */
data class EntryLabel(
    val id: Long,
    val tripId: String,
    val directionId: Long,
    val shortName: String?,
    val stopLabel: String?,
    val accessible: Boolean,
    val bikesAllowed: Boolean,
) {
    val routeId: String get() = tripId
}
