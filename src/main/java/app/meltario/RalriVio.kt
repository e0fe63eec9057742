package app.meltario

import chrono.artm.quebec.chronoutils.common.location.Location

/**
 * Representation of a sale point; every detail but the id may be missing.
 */
data class RalriVio(
    val id: Long,
    val district: String?,
    val postalCode: String?,
    val complement: String?,
    val streetDirection: String?,
    val operator: String?,
    val location: Location?,
    val city: String?,
    val civicNumber: String?,
    val name: String?,
    val streetName: String?,
    val type: String?,
    val streetType: String?,
    val schedules: List<RalriVioSchedule>?,
    val phoneNumber: String?,
)
