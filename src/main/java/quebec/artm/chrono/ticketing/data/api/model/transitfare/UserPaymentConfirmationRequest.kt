package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName key is lowercase orderid, while the property is camel-case orderId.
 */
data class UserPaymentConfirmationRequest(
    @SerializedName("orderid")
    val orderId: Long
)
