/*
 * Immutable value for one car's map marker: its identity, position and engine flag.
 */
package evsatix

import chrono.artm.quebec.chronoutils.common.location.Location

data class FlexMarkerDataModel(
    val carId: Long,
    val uniqueId: String,
    val location: Location,
    val isElectric: Boolean,
)
