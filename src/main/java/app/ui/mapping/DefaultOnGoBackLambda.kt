/*
 * Singleton back action that always returns true; default onGoBack of TopAppBarData.
 */
package app.ui.mapping

object DefaultOnGoBackLambda : () -> Boolean {
    override fun invoke(): Boolean = true
}
