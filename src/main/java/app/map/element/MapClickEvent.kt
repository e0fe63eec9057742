/*
 * Carries the location of a map click as a BaseSpacing subtype.
 */
package app.map.element

import chrono.artm.quebec.chronoutils.common.location.Location

data class MapClickEvent(
    val location: Location,
) : BaseSpacing()
