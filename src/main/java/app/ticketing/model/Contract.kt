package app.ticketing.model

import quebec.artm.chrono.ticketing.domain.model.opus.ContractStatus

/**
 * A fare product held on the card: its product code (id), its dates (milliseconds) and the trips
 * left on it; the texts come from the product catalogue and may be missing.
 */
data class Contract(
    val id: Long,
    val title: String?,
    val description: String?,
    val shortDescription: String?,
    val acronym: String?,
    val remainingTrip: Int?,
    val startDate: Long?,
    val endDate: Long?,
    val contractStatus: ContractStatus
)
