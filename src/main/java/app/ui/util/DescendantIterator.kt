/*
 * Walks a view tree depth-first, returning each view before its descendants, using a stack of
 * parent iterators instead of recursion.
 */
package app.ui.util

import android.view.View

internal class DescendantIterator(
    private var currentIterator: Iterator<View>,
    private val childIteratorSelector: (View) -> Iterator<View>?
) : Iterator<View> {
    private val stack = ArrayList<Iterator<View>>()

    override fun hasNext(): Boolean = currentIterator.hasNext()

    override fun next(): View {
        return currentIterator.next().also { nextView ->
            val nextChildIterator = childIteratorSelector(nextView)
            if (nextChildIterator?.hasNext() == true) {
                stack.add(currentIterator)
                currentIterator = nextChildIterator
            } else {
                // Pops exhausted iterators so currentIterator holds views whenever any remain,
                // which is all hasNext checks. Example: for [A, B] where A has child A1, next
                // gives A and descends, next gives A1 and pops back, next gives B, then hasNext is
                // false.
                while (!currentIterator.hasNext() && stack.isNotEmpty()) {
                    currentIterator = stack.last()
                    stack.removeAt(stack.lastIndex)
                }
            }
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
