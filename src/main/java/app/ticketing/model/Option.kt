/*
 * Holds one option: an id, optional name, description, detail and icon, and a required icon
 * position.
 */
package app.ticketing.model

import quebec.artm.chrono.ticketing.domain.model.opus.IconPosition

data class Option(
    val optionId: Int,
    val optionName: String?,
    val optionDesc: String?,
    val optionDetail: String?,
    val optionIcon: String?,
    val iconPosition: IconPosition
)
