package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName as Alias

/**
 * Both fields are nullable, so callers must handle an absent card number or expiry.
 */
data class PaymentMethodInfoResponse(
    @Alias("pan")
    val pan: String?,
    @Alias("expiration")
    val expirationDate: String?
) : SpirtechBaseResponse()
