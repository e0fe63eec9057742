/*
 * Immutable value pairing a station's required id with an optional number, name and location.
 */
package app.meltario

import chrono.artm.quebec.chronoutils.common.location.Location

data class MeltarioStation (
        val stationId: Long,
        val stationNo: String?,
        val stationName: String?,
        val location: Location?)
