package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * Each date comes twice, once as text and once as a Long timestamp, in separate fields.
 */
data class TripDataResponse(
    @Alias("id") val id: Long,
    @Alias("noTitrePassage") val tripNumber: String,
    @Alias("estValide") val isValidated: Boolean,
    @Alias("activationDate") val activationDate: String,
    @Alias("expirationDate") val expirationDate: String,
    @Alias("activationDateTimestamp") val activationDateTimestamp: Long,
    @Alias("expirationDateTimestamp") val expirationDateTimestamp: Long
)
