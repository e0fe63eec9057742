/*
 * A go-to destination for a vehicle over a time span, with an optional origin.
 */
package app.map.element

import chrono.artm.quebec.chronoutils.common.location.GeoLocation

data class GoToMeltarioCarDetail(
    val vehicleId: Long,
    val startTime: Long,
    val endTime: Long,
    val originLocation: GeoLocation?
) : BaseOffset()
