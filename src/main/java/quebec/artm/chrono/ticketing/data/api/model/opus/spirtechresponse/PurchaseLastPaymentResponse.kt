package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName as Alias

/**
 * Every field here is nullable, including the provider payload under pspData.
 */
data class PurchaseLastPaymentResponse(
    @Alias("cartId")
    val cartId: String?,
    @Alias("pspData")
    val pspData: PspDataResponse?,
    @Alias("purchaseInfo")
    val purchaseInfo: String?
) : SpirtechBaseResponse()
