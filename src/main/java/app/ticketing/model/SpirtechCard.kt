/*
 * A card with optional serial number, expiry and birth dates, contracts and profile, plus required
 * validity and type; extends CardBase.
 */
package app.ticketing.model

import quebec.artm.chrono.ticketing.domain.model.opus.CardType
import quebec.artm.chrono.ticketing.domain.model.opus.CardValidity

data class SpirtechCard(
    val serialNumber: String?,
    val expiryDate: Long?,
    val birthDate: Long?,
    val cardValidity: CardValidity,
    val contracts: List<Contract>?,
    val cardType: CardType,
    val profile: Profile?
) : CardBase()
