/*
 * Maps one saved payment method: last4, expiryMonth and expiryYear read the keys lastFourDigit,
 * expiredMonth and expiredYear, and every field is declared non-null.
 */
package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

data class PaymentMethodDataResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("lastFourDigit")
    val last4: String,
    @SerializedName("expiredMonth")
    val expiryMonth: Int,
    @SerializedName("expiredYear")
    val expiryYear: Int,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("country")
    val country: String
)
