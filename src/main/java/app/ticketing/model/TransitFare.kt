/*
 * Immutable fare snapshot: texts, remaining trips and dates may be null, while status, flags,
 * productId and contractCode are always set.
 */
package app.ticketing.model

import quebec.artm.chrono.ticketing.domain.model.opus.FareStatus

data class TransitFare(
    val title: String?,
    val description: String?,
    val shortDescription: String?,
    val acronym: String?,
    val isUnitary: Boolean,
    val remainingTrip: Int?,
    val startDate: Long?,
    val endDate: Long?,
    val hasValidityInfo: Boolean,
    val status: FareStatus,
    val isRenewable: Boolean,
    val productId: Long,
    val contractCode: Long
)
