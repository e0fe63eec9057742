/*
 * A profile with an optional id, title and validity end, plus a required ProfileType.
 */
package app.ticketing.model

import quebec.artm.chrono.ticketing.domain.model.opus.ProfileType

data class Profile(
    val id: Int?,
    val title: String?,
    val type: ProfileType,
    val validityEndDate: Long?
)
