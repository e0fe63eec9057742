/*
 * Map action holding what is needed to draw one polyline; either cap may be null, capRatio
 * defaults to 1 and zIndex to 0.
 */
package app.map.element

import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.ui.map.MapElementCategory
import quebec.artm.chrono.ui.map.PolylineStyle

data class PolylineDataModel(
    val category: MapElementCategory,
    val id: String,
    val color: Int,
    val style: PolylineStyle,
    val points: List<Location>,
    val startCap: Int?,
    val endCap: Int?,
    val capRatio: Float = 1f,
    val zIndex: Float = 0f
) : MapAction()
