/*
 * Request state naming a map element type to bound the map on, with optional padding.
 */
package app.map.element

import quebec.artm.chrono.ui.map.MapElementType

internal data class BoundOnElementOnMapRequest(
    val mapElementType: MapElementType,
    val padding: Int?,
) : BaseIconState()
