package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import gn.b_2

/**
 * Both fields may be null but have no defaults, so each must be passed explicitly.
 */
data class PaymentCardInfoResponse(
    @b_2("pan")
    val pan: String?,
    @b_2("expiration")
    val expirationDate: String?
)
