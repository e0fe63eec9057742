/*
 * Maps one vehicle position: vehicle code, trip id, coordinates, congestion slowdown flag,
 * occupancy rate, heading and optional crowding status.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * load and orientation default to 0 and 0f when built in Kotlin without them; both crowding fields
 * may be null.
 */
data class PositionResponse(
    @SerializedName("vehiculeCode")
    val vehicleId: String,
    @SerializedName("voyageID")
    val tripId: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("ralentissementCongestion")
    val slowDown: Boolean,
    @SerializedName("tauxOccupation")
    val load: Int = 0,
    @SerializedName("orientation")
    val orientation: Float = 0f,
    @SerializedName("niveauStatutAchalandage")
    val trafficStatus: String?,
    @SerializedName("descriptionStatutAchalandage")
    val trafficStatusDesc: String?
)
