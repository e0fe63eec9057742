package quebec.artm.chrono.ticketing.data.api.model.transitfare

import com.google.gson.annotations.SerializedName as Alias

/**
 * last4 is a String, so leading zeros survive (e.g. "0042"). Expiry month and year are separate
 * Ints.
 */
data class PaymentMethodDataResponse(
    @Alias("id")
    val id: String,
    @Alias("lastFourDigit")
    val last4: String,
    @Alias("expiredMonth")
    val expiryMonth: Int,
    @Alias("expiredYear")
    val expiryYear: Int,
    @Alias("brand")
    val brand: String,
    @Alias("country")
    val country: String,
) {

}
