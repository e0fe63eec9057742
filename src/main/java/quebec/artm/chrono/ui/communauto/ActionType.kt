/*
 * Two constants separating a primary action from a secondary one.
 */
package quebec.artm.chrono.ui.communauto

enum class ActionType {
    PRIMARY,
    SECONDARY
}
