package app.model

/**
 * One trip of the offline schedule database as a timetable row knows it: [id] is its row id,
 * [tripId] its GTFS id, [stopLabel] what the stop is for this trip (pick-up or drop-off only ...).
 */
data class EntryLabel(
    val id: Long,
    val tripId: String,
    val routeId: Long,
    val directionId: Long,
    val shortName: String?,
    val stopLabel: String?,
    val accessible: Boolean,
    val bikesAllowed: Boolean,
)
