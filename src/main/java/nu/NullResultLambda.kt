/*
 * A function object that ignores its argument and always returns null.
 */
package nu

internal object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
