/*
 * Casts to Number and truncates to Int; for example, 3.9 becomes 3.
 */
package app.ui.pages

object ToIntMapper : (Any?) -> Int {
    override fun invoke(value: Any?): Int = (value as Number).toInt()
}
