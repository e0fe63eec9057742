/*
 * Holds a bound limit together with a center location and a zoom level.
 */
package app.map.element

import chrono.artm.quebec.chronoutils.common.location.Location

data class Bounds(
    val boundLimit: BoundLimit,
    val center: Location,
    val zoomLevel: Float,
)
