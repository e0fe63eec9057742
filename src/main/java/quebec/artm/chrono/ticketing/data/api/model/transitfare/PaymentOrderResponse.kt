/*
 * Wraps the PaymentOrderDataResponse that Gson reads from the "reponse" key of the reply.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class PaymentOrderResponse(
    @SerializedName("reponse")
    val payPaymentOrderResponse: PaymentOrderDataResponse
)
