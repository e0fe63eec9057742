/*
 * Unwraps the single payment order result held under the reponse key.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class PaymentOrderResponse(
    @SerializedName("reponse")
    val payPaymentOrderResponse: PaymentOrderDataResponse
)
