package app.model

/** A stop on one trip's run, with the trip's time there ("HH:mm"); [stopId] is its GTFS id. */
data class RouteStop(
    val id: Long,
    val stopCode: String,
    val stopName: String,
    val schedule: String,
    val stopId: String = "",
)
