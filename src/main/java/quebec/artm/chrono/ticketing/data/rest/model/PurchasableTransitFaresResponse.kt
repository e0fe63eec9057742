/*
 * Wraps the list of purchasable fares that the payload nests under the "reponse" key.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

internal data class PurchasableTransitFaresResponse (
        @SerializedName("reponse")
        val purchasableTransitFaresResponse: List<PurchasableTransitFareDataResponse>
)
