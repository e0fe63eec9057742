/*
 * Carries the drawing data of a circle as a map action, built by CircleElement.getAction.
 */
package app.map.element

import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.ui.map.MapElementCategory

data class CircleDataModel(
    val category: MapElementCategory,
    val id: String,
    val location: Location,
    val fillColor: Int,
    val strokeColor: Int,
    val zIndex: Float,
) : MapAction()
