package androidx.lifecycle

import android.view.View
import androidx.lifecycle.runtime.R
import kotlin.jvm.internal.Lambda

/**
 * Returns the [LifecycleOwner] stored in a view's tag, if any.
 */
class z2_2 : Lambda<LifecycleOwner?>(1), Function1<View, LifecycleOwner?> {
    override fun invoke(viewParent: View): LifecycleOwner? {
        // A missing tag, or a tag of another type, yields null instead of throwing.
        return viewParent.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
    }

    companion object {
        @JvmField
        val b = z2_2()
    }
}
