/*
 * Describes one vehicle row at a station, ready for display: each shown text has a matching
 * accessibility description, alongside a numeric distance and an optional location.
 */
package app.eldeto

import chrono.artm.quebec.chronoutils.common.location.Location

/**
 * Being a data class, equality covers every field, so two rows with the same car but a different
 * distance or text are not equal; location may be null.
 */
data class MeltarioStationVehicleItemDataModel(val carId: Long,
                                                 val index: String,
                                                 val name: String,
                                                 val model: String,
                                                 val address: String,
                                                 val stationName: String,
                                                 val displayedDistance: String,
                                                 val distance: Float, val location: Location?,
                                                 val indexContentDescription: String,
                                                 val addressContentDescription: String,
                                                 val displayedDistanceContentDescription: String,
                                                 val stationNameContentDescription: String)
