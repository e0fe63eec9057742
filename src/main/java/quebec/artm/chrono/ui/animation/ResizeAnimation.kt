/*
 * Declares a nested Type enum with the constants WIDTH, HEIGHT and FULL.
 */
package quebec.artm.chrono.ui.animation

class ResizeAnimation {
    enum class Type {
        WIDTH, HEIGHT, FULL
    }
}
