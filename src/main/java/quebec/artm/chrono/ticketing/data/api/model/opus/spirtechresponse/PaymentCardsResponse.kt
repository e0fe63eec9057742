/*
 * Pairs a card's nested payment info with its numeric payCardId, as Gson reads them from JSON.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

data class PaymentCardsResponse(
    @SerializedName("paymentInfo")
    val paymentInfo: PaymentCardInfoResponse,
    @SerializedName("payCardId")
    val paymentCardId: Int?
)
