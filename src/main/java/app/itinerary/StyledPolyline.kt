/*
 * Holds the colour, style and decoded points of a line; Itinerary gives walking legs style 0.
 */
package app.itinerary

data class StyledPolyline(
    val color: Int,
    val style: Int,
    val polyline: List<*>
)
