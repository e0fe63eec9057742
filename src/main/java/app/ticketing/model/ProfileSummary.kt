package app.ticketing.model

import quebec.artm.chrono.ticketing.domain.model.opus.ProfileType

/**
 * The holder's fare profile and whether its validity is over.
 */
data class ProfileSummary(
    val type: ProfileType,
    val isExpired: Boolean
)
