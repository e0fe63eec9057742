/*
 * Gson unwraps a single fare object found under the JSON key reponse.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class TransitFareResponse(
    @SerializedName("reponse") val transitFare: TransitFareDataResponse
)
