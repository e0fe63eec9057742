/*
 * Holds a payment order result: the id, status, a numeric orderId (Long), the clientSecret, and
 * requireAction, which is read from "isRequireAction".
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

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
    val requireAction: Boolean,
)
