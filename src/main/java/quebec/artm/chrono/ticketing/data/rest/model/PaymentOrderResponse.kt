package quebec.artm.chrono.ticketing.data.rest.model

import json.JsonName

/**
 * Wraps a single payment order, not a list, under the key reponse.
 */
data class PaymentOrderResponse(
    @JsonName("reponse")
    val payPaymentOrderResponse: PaymentOrderDataResponse
)
