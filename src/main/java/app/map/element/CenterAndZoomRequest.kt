/*
 * Request state pairing a zoom level with the location to center on.
 */
package app.map.element

import chrono.artm.quebec.chronoutils.common.location.Location

data class CenterAndZoomRequest(
    val zoomLevel: Float,
    val location: Location,
) : BaseIconState()
