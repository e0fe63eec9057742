/*
 * Command data naming a map element type to bound on, with optional padding.
 */
package app.map.element

import quebec.artm.chrono.ui.map.MapElementType

internal data class BoundOnElementCommand(
    val elementType: MapElementType,
    val padding: Int?,
) : BaseCommand()
