package app.compose.lambdas

/**
 * Singleton () -> Unit for callers needing a callback that does nothing.
 */
object NoOpUnitAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
