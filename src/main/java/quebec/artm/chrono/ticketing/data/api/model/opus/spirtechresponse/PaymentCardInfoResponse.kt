/*
 * Gson fills a card's pan and expirationDate from the JSON keys pan and expiration, and either may
 * be null.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

data class PaymentCardInfoResponse(
    @SerializedName("pan")
    val pan: String?,
    @SerializedName("expiration")
    val expirationDate: String?
)
