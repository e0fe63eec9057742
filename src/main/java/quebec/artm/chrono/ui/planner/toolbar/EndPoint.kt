/*
 * Names which end of a trip a search edits, or neither.
 */
package quebec.artm.chrono.ui.planner.toolbar

enum class EndPoint {
    ORIGIN, DESTINATION, NONE
}
