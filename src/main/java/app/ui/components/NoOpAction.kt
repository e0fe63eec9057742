/*
 * A shared function object taking no arguments that does nothing when invoked.
 */
package app.ui.components

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
