/*
 * Maps the result of paying an order; status stays a raw string, orderId is a Long, and
 * requireAction reads the isRequireAction key.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class PaymentOrderDataResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("orderId")
    val orderId: Long,
    @SerializedName("clientSecret")
    val clientSecret: String,
    @SerializedName("isRequireAction")
    val requireAction: Boolean
)
