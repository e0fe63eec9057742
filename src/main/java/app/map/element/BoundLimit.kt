/*
 * Pair of locations marking a minimum and a maximum, with no check between them.
 */
package app.map.element

import chrono.artm.quebec.chronoutils.common.location.Location

data class BoundLimit(
    val minLocation: Location,
    val maxLocation: Location
)
