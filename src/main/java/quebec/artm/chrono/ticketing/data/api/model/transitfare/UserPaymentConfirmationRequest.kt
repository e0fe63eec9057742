package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * The Alias key is lowercase orderid, while the property is camel-case orderId.
 */
data class UserPaymentConfirmationRequest(
    @Alias("orderid")
    val orderId: Long
)
