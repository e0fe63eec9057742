package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * The payment result is nested under key "reponse" and is required, with no default.
 */
data class PaymentOrderResponse(
    @Alias("reponse")
    val payPaymentOrderResponse: PaymentOrderDataResponse
)
