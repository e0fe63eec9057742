/*
 * Function object that ignores its argument and always returns null.
 */
package app.ui.pages

object NullMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
