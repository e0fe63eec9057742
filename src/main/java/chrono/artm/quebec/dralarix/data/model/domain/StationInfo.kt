package chrono.artm.quebec.dralarix.data.model.domain

import config.annotations.b_2

/**
 * shortName and capacity are private, yet they still count in equals and toString.
 */
data class StationInfo (
    @b_2("stationID")
    val stationId: String? = "",
    @b_2("nomCourt")
    private val shortName: String? = "",
    @b_2("nomLong")
    val longName: String? = "",
    @b_2("latitude")
    val latitude: Double? = 0.0,
    @b_2("longitude")
    val longitude: Double? = 0.0,
    @b_2("capacite")
    private val capacity: Long? = 0
)
