/*
 * Pairs a car id and a unique string id with a location, compared by value.
 */
package app.ui.action

import chrono.artm.quebec.chronoutils.common.location.Location

data class MeltarioMarkerDataModel(
    val carId: Long,
    val uniqueId: String,
    val location: Location
)
