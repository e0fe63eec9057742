/*
 * Maps a list position to the transformed item at that index.
 */
package app.ui2

class ListItemLambda(val items: List<Any?>, val kind: Int, val transform: (Any?) -> Any?) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        return transform(items[p1])
    }
}
