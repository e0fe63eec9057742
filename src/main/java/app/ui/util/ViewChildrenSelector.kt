/*
 * Gives DescendantIterator the children of a ViewGroup, and null for any other view, which it
 * treats as a leaf.
 */
package app.ui.util

import android.view.View
import android.view.ViewGroup

internal object ViewChildrenSelector : (View) -> Iterator<View>? {
    override fun invoke(view: View): Iterator<View>? {
        return (view as? ViewGroup)?.let { ViewGroupSequence(it, 0).iterator() }
    }
}
