package quebec.artm.chrono.ticketing.data.rest.model

import json.JsonName

/**
 * Expiry month and year arrive as separate integers, and last4 reads the key lastFourDigit.
 */
data class PaymentMethodDataResponse(
    @JsonName("id")
    val id: String,
    @JsonName("lastFourDigit")
    val last4: String,
    @JsonName("expiredMonth")
    val expiryMonth: Int,
    @JsonName("expiredYear")
    val expiryYear: Int,
    @JsonName("brand")
    val brand: String,
    @JsonName("country")
    val country: String
)
