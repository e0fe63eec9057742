package app.itinerary

/**
 * One leg of an itinerary; mode picks the polyline style, and null polylinePoints means no line is
 * drawn.
 */
data class Milestone(
    val summary: String?,
    val distanceMeters: Double,
    val durationSeconds: Double,
    val departureLatitude: Double,
    val departureLongitude: Double,
    val arrivalLatitude: Double,
    val arrivalLongitude: Double,
    val departureTime: Long,
    val arrivalTime: Long,
    val departureStopName: String?,
    val arrivalStopName: String?,
    val routeShortName: String?,
    val directionName: String?,
    val agencyName: String?,
    val color: String?,
    val vehicleType: String?,
    val mode: String?,
    val polylinePoints: String?,
    val isTransit: Boolean,
    val alerts: List<MilestoneAlert>
) {
    /** The empty leg the detail list adds after the last one, to give the arrival its own row. */
    constructor() : this(null, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0L, 0L, null, null, null, null, null, null, null, null, null, false, emptyList())
}
