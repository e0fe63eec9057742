/*
 * Describes one stored payment card parsed by Gson, renaming JSON keys such as lastFourDigit to
 * last4. The expiry month and year arrive as separate integers rather than as one date string.
 */
package quebec.artm.chrono.ticketing.data.api.model.transitfare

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
    val country: String,
) {

}
