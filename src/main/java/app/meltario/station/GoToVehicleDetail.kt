/*
 * Carries a vehicle id, start and end times and an optional origin location as one navigation
 * event.
 */
package app.meltario.station

import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import app.meltario.station.NoArgsDirections as MeltarioStationEvent

data class GoToVehicleDetail(
    val id: Long,
    val startDateTime: Long,
    val endDateTime: Long,
    val originGeoLocation: GeoLocation?,
) : MeltarioStationEvent()
