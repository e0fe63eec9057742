package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * A zero in load or orientation may be either a sent value or the default. The two traffic-status
 * fields are nullable and have no default.
 */
data class PositionResponse(
    @Alias("vehiculeCode")
    val vehicleId: String,
    @Alias("voyageID")
    val tripId: String,
    @Alias("latitude")
    val latitude: Double,
    @Alias("longitude")
    val longitude: Double,
    @Alias("ralentissementCongestion")
    val slowDown: Boolean,
    @Alias("tauxOccupation")
    val load: Int = 0,
    @Alias("orientation")
    val orientation: Float = 0f,
    @Alias("niveauStatutAchalandage")
    val trafficStatus: String?,
    @Alias("descriptionStatutAchalandage")
    val trafficStatusDesc: String?
)
