/*
 * Singleton close action that always returns true; default onClose of TopAppBarData.
 */
package app.ui.mapping

object DefaultOnCloseLambda : () -> Boolean {
    override fun invoke(): Boolean = true
}
