/*
 * Carries a start and end time as Long values, plus an optional trip location, as navigation
 * arguments for the available vehicles results.
 */
package app.meltario.station

import chrono.artm.quebec.chronoutils.common.location.GeoLocation

data class GoToGetAvailableVehicles(val startDateTime: Long,
                                    val endDateTime: Long,
                                    val tripGeoLocation: GeoLocation?) : NoArgsDirections()
