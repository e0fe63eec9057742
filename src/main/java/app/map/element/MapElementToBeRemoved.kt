/*
 * Pairs an element id with its element type, forming one entry of a removal request.
 */
package app.map.element

import quebec.artm.chrono.ui.map.MapElementType

data class MapElementToBeRemoved(
    val idToRemove: String,
    val mapElementType: MapElementType,
)
