package quebec.artm.chrono.ticketing.data.rest.model

import json.JsonName

/**
 * The list sits under the wire key reponse, as in the other response wrappers.
 */
data class PaymentMethodsResponse(
    @JsonName("reponse")
    val paymentMethodsResponse: List<PaymentMethodDataResponse>
)
