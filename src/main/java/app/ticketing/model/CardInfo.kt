package app.ticketing.model

import quebec.artm.chrono.ticketing.data.helpers.Warning
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.domain.model.opus.CardType

/**
 * The card as the screens show it: its number, expiry, status, fares and the fare offer's
 * warnings (blockedReasons).
 */
data class CardInfo(
    val number: String?,
    val expiryDate: Long?,
    val isExpired: Boolean,
    val isExpiringSoon: Boolean,
    val cardStatus: CardStatus,
    val isRegistered: Boolean,
    val transitFares: List<TransitFare>,
    val blockedReasons: List<Warning>,
    val cardType: CardType,
    val profileSummary: ProfileSummary?,
    val hasPurchasableProducts: Boolean
)
