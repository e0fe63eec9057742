package androidx.lifecycle

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Returns the parent of a view when that parent is itself a [View].
 */
class y2_2 : Lambda<View?>(1), Function1<View, View?> {
    override fun invoke(currentView: View): View? {
        val parent = currentView.parent
        // A parent that is a ViewParent but not a View, such as the hierarchy root, yields null.
        return if (parent is View) parent else null
    }

    companion object {
        /**
         * A single shared instance; it holds no state.
         */
        @JvmField
        val b = y2_2()
    }
}
