/*
 * A function that ignores its argument and always returns null.
 */
package app.ui2

object NoOpLambda : (Any?) -> Any? {

    override fun invoke(a: Any?): Any? = null
}
