/*
 * Lazily yields the view itself first, then, for a ViewGroup, everything ViewGroupSequence
 * produces for it.
 */
package app.ui.util

import android.view.View
import android.view.ViewGroup

internal class ViewTreeSequenceBuilder(private val view: View) {
    fun build() = sequence {
        yield(view)
        if (view is ViewGroup) yieldAll(ViewGroupSequence(view, 1))
    }
}
