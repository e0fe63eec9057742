package app.compose.lambdas

/**
 * Second do-nothing () -> Unit singleton, behaving exactly like NoOpUnitAction.
 */
object NoOpUnitLambda : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
