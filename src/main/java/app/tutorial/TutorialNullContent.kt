/*
 * Constant function that ignores its argument and always returns null.
 */
package app.tutorial

object TutorialNullContent : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null;
    }
}
