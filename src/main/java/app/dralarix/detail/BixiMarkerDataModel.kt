/*
 * Immutable pairing of a station pin id with its map location.
 */
package app.dralarix.detail

import chrono.artm.quebec.chronoutils.common.location.Location

data class BixiMarkerDataModel(val pinStationId: String, val location: Location)
