package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * Property names differ from wire keys: email goes out as "courriel", paymentMethodId as
 * "paymentMethodToken".
 */
data class PayOrderRequest(
    @Alias("courriel")
    val email: String,
    @Alias("paymentMethodToken")
    val paymentMethodId: String,
    @Alias("savePaymentMethod")
    val isSavePaymentMethod: Boolean,
    @Alias("items")
    val items: List<PurchasableItemInfoRequest>,
)
