package app.ticketing.model

import quebec.artm.chrono.ticketing.domain.model.opus.CreditCardType

/**
 * The payment method the card servers keep for the client (OpusResponseHandler's answer to
 * getPaymentMethodInfo): a saved credit card, or none.
 */
abstract class PaymentMethodInfo

/** A saved credit card: the first six and last four digits of its number, its network and expiry. */
data class CreditCardInfo(
    val numberStart: String,
    val numberEnd: String,
    val type: CreditCardType,
    val expiration: String
) : PaymentMethodInfo()

/** No card is saved. */
object NoPaymentMethod : PaymentMethodInfo()
