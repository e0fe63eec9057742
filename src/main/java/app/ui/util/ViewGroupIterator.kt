/*
 * Iterates a ViewGroup's children by index, reading childCount on each hasNext call.
 */
package app.ui.util

import android.view.View
import android.view.ViewGroup

internal class ViewGroupIterator(private val group: ViewGroup) : MutableIterator<View> {
    private var index = 0

    override fun hasNext() = index < group.childCount

    override fun next() = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    /**
     * Stepping index back before removing keeps the next child, which shifts into that slot, from
     * being skipped.
     */
    override fun remove() = group.removeViewAt(--index)
}
