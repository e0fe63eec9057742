/*
 * Request naming a map element type and an optional category for removing elements in bulk;
 * toString prints RemoveAllByElementTypeRequest.
 */
package app.map.element

import quebec.artm.chrono.ui.map.MapElementCategory
import quebec.artm.chrono.ui.map.MapElementType

data class RemoveAllByTypeRequest(
    val mapElementType: MapElementType,
    val mapElementCategory: MapElementCategory?
) : BaseIconState() {
    override fun toString(): String =
        "RemoveAllByElementTypeRequest(mapElementType=$mapElementType, mapElementCategory=$mapElementCategory)"
}
