/*
 * Shared no-op callback that ignores its argument and returns Unit.
 */
package app.ui.internal

object UnitLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}
