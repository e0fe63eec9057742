/*
 * Declares a two-constant enum, HIDE and SHOW, with no other members.
 */
package quebec.artm.chrono.ui.bindingadapter

enum class BottomTransitionType {
    HIDE, SHOW
}
