package app.db.ext

import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.PaymentMethodInfoResponse
import quebec.artm.chrono.ticketing.domain.model.opus.CreditCardType

/** The saved card's network, from the first digit of its number: 4 Visa, 2 or 5 Mastercard. */
fun PaymentMethodInfoResponse.getCreditCardType(): CreditCardType = when (pan?.firstOrNull()) {
    '4' -> CreditCardType.VISA
    '2', '5' -> CreditCardType.MASTER_CARD
    else -> CreditCardType.UNKNOWN
}
