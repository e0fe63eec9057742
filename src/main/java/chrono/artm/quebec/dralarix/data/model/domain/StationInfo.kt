/*
 * Gson model for a station's fixed details: id, names, position and capacity. Every field is
 * nullable, so JSON keys that are null still map.
 */
package chrono.artm.quebec.dralarix.data.model.domain

import com.google.gson.annotations.SerializedName

/**
 * shortName and capacity are private, so outside code sees them only through the generated
 * toString, equals and hashCode.
 */
data class StationInfo (
    @SerializedName("stationID")
    val stationId: String? = "",
    @SerializedName("nomCourt")
    private val shortName: String? = "",
    @SerializedName("nomLong")
    val longName: String? = "",
    @SerializedName("latitude")
    val latitude: Double? = 0.0,
    @SerializedName("longitude")
    val longitude: Double? = 0.0,
    @SerializedName("capacite")
    private val capacity: Long? = 0
)
