package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import gn.b_2

/**
 * paymentInfo is non-null with no default; only paymentCardId is allowed to be null.
 */
data class PaymentCardsResponse(
    @b_2("paymentInfo")
    val paymentInfo: PaymentCardInfoResponse,
    @b_2("payCardId")
    val paymentCardId: Int?
)
