/*
 * Wraps the purchases array of a JSON response, and an absent key leaves the default empty list.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryResponse(
    @SerializedName("purchases")
    val purchases: ArrayList<PurchaseResponse> = arrayListOf()
)
