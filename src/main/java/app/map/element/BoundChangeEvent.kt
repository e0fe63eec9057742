/*
 * Event carrying the new bounds, compared by value as a data class.
 */
package app.map.element

data class BoundChangeEvent(
    val newBounds: Bounds
) : BaseSpacing()
