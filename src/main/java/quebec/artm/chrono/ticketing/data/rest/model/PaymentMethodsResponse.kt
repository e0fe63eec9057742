/*
 * Unwraps the list of saved payment methods found under the reponse key.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class PaymentMethodsResponse(
    @SerializedName("reponse")
    val paymentMethodsResponse: List<PaymentMethodDataResponse>
)
