/*
 * Carries the single success flag that Gson reads from a receipt response.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

data class PurchaseReceiptResponse(
    @SerializedName("success")
    val success: Boolean
)
