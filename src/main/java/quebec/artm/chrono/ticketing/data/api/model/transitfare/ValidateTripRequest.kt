package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * quantity defaults to 1, so a caller validating a single trip can omit it.
 */
data class ValidateTripRequest(
    @Alias("utilisateurTitreId") val userTripId: Long,
    @Alias("quantite") val quantity: Int = 1
)
