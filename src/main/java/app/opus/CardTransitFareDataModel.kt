/*
 * Holds the display values for one fare contract on a card, with content descriptions for
 * accessibility. hasValidityText defaults to true only when validityDateText is neither null nor
 * "".
 */
package app.opus

import quebec.artm.chrono.ticketing.domain.model.opus.FareStatus

data class CardTransitFareDataModel(
    val title: String,
    val description: String?,
    val titleContentDescription: String,
    val acronym: String,
    val acronymContentDescription: String,
    val isUnitary: Boolean,
    val remainingTripContentDescription: String?,
    val remainingTrip: String?,
    val validityDateText: String?,
    val status: FareStatus,
    val statusText: String?,
    val statusContentDescription: String?,
    val hasValidityText: Boolean = validityDateText.isNullOrEmpty().not(),
    val isRenewable: Boolean,
    val productId: Long?,
    val contractCode: Long?
)
