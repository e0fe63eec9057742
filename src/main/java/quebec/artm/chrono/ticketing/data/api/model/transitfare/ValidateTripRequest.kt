/*
 * Gson request body where quantity defaults to 1 when a Kotlin caller omits it.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class ValidateTripRequest(
    @SerializedName("utilisateurTitreId") val userTripId: Long,
    @SerializedName("quantite") val quantity: Int = 1
)
