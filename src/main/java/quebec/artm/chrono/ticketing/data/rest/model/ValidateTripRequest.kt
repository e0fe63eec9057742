/*
 * Request body that validates trips of one owned fare.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Quantity defaults to 1 when the caller omits it, and Gson writes it as "quantite".
 */
internal data class ValidateTripRequest(
        @SerializedName("utilisateurTitreId")
        val userTripId: Long,
        @SerializedName("quantite")
        val quantity: Int = 1
)
