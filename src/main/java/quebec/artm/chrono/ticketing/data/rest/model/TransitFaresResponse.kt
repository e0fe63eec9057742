/*
 * Wraps the list of owned fares that the payload nests under the "reponse" key.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

internal data class TransitFaresResponse (
        @SerializedName("reponse")
        val transitFaresResponse: List<TransitFareDataResponse>
)
