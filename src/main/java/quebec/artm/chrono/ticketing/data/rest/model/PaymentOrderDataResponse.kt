package quebec.artm.chrono.ticketing.data.rest.model

import json.JsonName

/**
 * requireAction maps the key isRequireAction, and orderId is a Long, unlike the String id.
 */
data class PaymentOrderDataResponse(
    @JsonName("id")
    val id: String,
    @JsonName("status")
    val status: String,
    @JsonName("orderId")
    val orderId: Long,
    @JsonName("clientSecret")
    val clientSecret: String,
    @JsonName("isRequireAction")
    val requireAction: Boolean
)
