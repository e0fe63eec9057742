/*
 * Holds the display values for one transit card, keeping each visible text next to its
 * accessibility content description. Two flags are derived in their default arguments, and the
 * later default reads the earlier one.
 */
package app.opus

import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.domain.model.opus.CardType
import quebec.artm.chrono.ticketing.domain.model.opus.ProfileType

data class CardDataModel(
    val serialNumber: String,
    val serialNumberContentDescription: String,
    val expiryText: String,
    val expiryTextContentDescription: String,
    val hasExpirationAlert: Boolean,
    val profile: ProfileType?,
    val profileLabel: String?,
    val profileLabelContentDescription: String,
    val status: CardStatus,
    val statusText: String?,
    val statusContentDescription: String?,
    val visual: Int,
    val visualContentDescription: String,
    val hasStatus: Boolean = statusText.isNullOrEmpty().not(),
    val hasInfo: Boolean =
        hasStatus && (status in listOf(CardStatus.NOT_REGISTERED, CardStatus.REGISTERED)),
    val warnings: List<quebec.artm.chrono.ticketing.data.helpers.Warning?>,
    val cardType: CardType,
    val hasLoadedCard: Boolean,
    val isPurchaseFareAllowed: Boolean,
    val hasNoPurchasableContract: Boolean
)
