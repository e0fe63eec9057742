package app.model

/** The facilities of a station (address, parking, bike and commuter spaces, charging stations). */
data class StopDetailsWrapper(
    val name: String?,
    val address: String,
    val parkingSpaces: Long,
    val bikeSpaces: Long,
    val commuterSpaces: Long,
    val chargingStations: Long,
)
