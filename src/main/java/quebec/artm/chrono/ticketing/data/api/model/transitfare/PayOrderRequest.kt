/*
 * Request body that Gson serializes for paying an order. The email is written under "courriel" and
 * paymentMethodId under "paymentMethodToken", along with the save flag and the item list.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName

data class PayOrderRequest(
    @SerializedName("courriel")
    val email: String,
    @SerializedName("paymentMethodToken")
    val paymentMethodId: String,
    @SerializedName("savePaymentMethod")
    val isSavePaymentMethod: Boolean,
    @SerializedName("items")
    val items: List<PurchasableItemInfoRequest>,
)
