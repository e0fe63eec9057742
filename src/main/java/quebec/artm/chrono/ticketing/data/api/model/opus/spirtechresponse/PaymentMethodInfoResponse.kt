/*
 * Carries a stored payment card's pan and expiration strings, either possibly null, plus inherited
 * warnings.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

data class PaymentMethodInfoResponse(
    @SerializedName("pan")
    val pan: String?,
    @SerializedName("expiration")
    val expirationDate: String?
) : SpirtechBaseResponse()
