/*
 * Gson unwraps a list of fare objects under the JSON key reponse.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class TransitFaresResponse(
    @SerializedName("reponse")
    val transitFaresResponse: List<TransitFareDataResponse>
)
