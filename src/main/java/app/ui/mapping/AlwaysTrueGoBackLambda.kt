/*
 * Singleton back action that always returns true; updateTopAppBar's default goBackAction.
 */
package app.ui.mapping

object AlwaysTrueGoBackLambda : () -> Boolean {
    override fun invoke(): Boolean = true
}
