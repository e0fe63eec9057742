/*
 * Two icon placements, top left or bottom left, both on the left.
 */
package quebec.artm.chrono.ticketing.domain.model.opus

enum class IconPosition {
    TOP_LEFT,
    BOTTOM_LEFT
}
