/*
 * The three drawing types a map element can take, each keyed by its name.
 */
package quebec.artm.chrono.ui.map

enum class MapElementType(val key: String) {
    MARKER("MARKER"), CIRCLE("CIRCLE"), POLYLINE("POLYLINE")
}
