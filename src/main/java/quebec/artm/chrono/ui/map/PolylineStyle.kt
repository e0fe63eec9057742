/*
 * The line pattern a polyline is drawn with; FULL draws it solid.
 */
package quebec.artm.chrono.ui.map

enum class PolylineStyle {
    FULL, DOTED, DASH
}
