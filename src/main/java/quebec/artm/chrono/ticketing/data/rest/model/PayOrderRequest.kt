/*
 * Builds the JSON body for paying an order; email, paymentMethodId and isSavePaymentMethod go out
 * under the keys courriel, paymentMethodToken and savePaymentMethod.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class PayOrderRequest(
    @SerializedName("courriel")
    val email: String,
    @SerializedName("paymentMethodToken")
    val paymentMethodId: String,
    @SerializedName("savePaymentMethod")
    val isSavePaymentMethod: Boolean,
    @SerializedName("items")
    val items: List<PurchasableItemInfoRequest>
)
