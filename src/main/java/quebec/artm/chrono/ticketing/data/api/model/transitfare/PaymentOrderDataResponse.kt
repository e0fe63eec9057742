package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * orderId is a Long. requireAction is read from the key "isRequireAction", which differs from its
 * property name.
 */
data class PaymentOrderDataResponse(
    @Alias("id")
    val id: String,
    @Alias("status")
    val status: String,
    @Alias("orderId")
    val orderId: Long,
    @Alias("clientSecret")
    val clientSecret: String,
    @Alias("isRequireAction")
    val requireAction: Boolean,
)
