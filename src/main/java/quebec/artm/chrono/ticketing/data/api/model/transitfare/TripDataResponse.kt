/*
 * Gson maps one trip, where each date comes both as a string and as a Long timestamp, kept side by
 * side with no conversion between them.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class TripDataResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("noTitrePassage") val tripNumber: String,
    @SerializedName("estValide") val isValidated: Boolean,
    @SerializedName("activationDate") val activationDate: String,
    @SerializedName("expirationDate") val expirationDate: String,
    @SerializedName("activationDateTimestamp") val activationDateTimestamp: Long,
    @SerializedName("expirationDateTimestamp") val expirationDateTimestamp: Long
)
