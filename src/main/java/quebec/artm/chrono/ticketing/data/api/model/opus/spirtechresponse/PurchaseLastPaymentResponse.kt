/*
 * Describes a purchase's last payment: cart id, optional provider data and purchase info, each
 * nullable, plus inherited warnings.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

data class PurchaseLastPaymentResponse(
    @SerializedName("cartId")
    val cartId: String?,
    @SerializedName("pspData")
    val pspData: PspDataResponse?,
    @SerializedName("purchaseInfo")
    val purchaseInfo: String?
) : SpirtechBaseResponse()
