/*
 * Wraps the list of PaymentMethodDataResponse items that Gson reads from the "reponse" key.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class PaymentMethodsResponse(
    @SerializedName("reponse")
    val paymentMethodsResponse: List<PaymentMethodDataResponse>
)
