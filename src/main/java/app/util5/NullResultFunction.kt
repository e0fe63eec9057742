/*
 * A singleton zero-argument function that always returns null.
 */
package app.util5

object NullResultFunction : () -> Nothing? {
    override fun invoke() = null
}
