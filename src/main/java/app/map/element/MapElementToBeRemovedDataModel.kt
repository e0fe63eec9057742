/*
 * Names a map element by id and type so it can be removed.
 */
package app.map.element

import quebec.artm.chrono.ui.map.MapElementType

data class MapElementToBeRemovedDataModel(
    val idToRemove: String,
    val mapElementType: MapElementType
)
