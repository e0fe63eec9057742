package quebec.artm.chrono.ticketing.data.rest.model

import json.JsonName

/**
 * paymentMethodId is sent under the key paymentMethodToken, and email under courriel.
 */
data class PayOrderRequest(
    @JsonName("courriel")
    val email: String,
    @JsonName("paymentMethodToken")
    val paymentMethodId: String,
    @JsonName("savePaymentMethod")
    val isSavePaymentMethod: Boolean,
    @JsonName("items")
    val items: List<PurchasableItemInfoRequest>
)
