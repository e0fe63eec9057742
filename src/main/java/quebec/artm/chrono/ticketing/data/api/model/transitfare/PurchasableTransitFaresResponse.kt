/*
 * Gson unwraps the list of purchasable fares found under the JSON key reponse.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class PurchasableTransitFaresResponse(
    @SerializedName("reponse") val purchasableTransitFaresResponse: List<PurchasableTransitFareDataResponse>
)
