/*
 * Wraps a single owned fare that the payload nests under the "reponse" key.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

internal data class TransitFareResponse(
        @SerializedName("reponse")
        val transitFare: TransitFareDataResponse
)
