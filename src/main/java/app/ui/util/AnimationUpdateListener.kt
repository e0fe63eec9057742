package app.ui.util

import android.animation.ValueAnimator
import android.view.View
import com.google.android.gms.internal.ads.b80
import com.google.android.material.appbar.AppBarLayout
import e.m_2
import fh.h_2
import app.messaging.e1_2

/**
 * kind picks the branch and the types first and second must hold; every kind other than 0 and 1
 * takes the last branch.
 */
internal class AnimationUpdateListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val holder = (first as m_2)
                val callback = holder.b as e1_2
                (callback.d.parent as View).invalidate()
            }

            1 -> {
                val layout = first as AppBarLayout
                val shadow = second as h_2
                // The same Float goes to the shadow and, when layout.v is also an h_2, to that
                // drawable.
                val value = animator.animatedValue as Float
                shadow.m(value)
                val statusGradient = layout.v
                if (statusGradient is h_2) {
                    statusGradient.m(value)
                }
                val listeners = layout.r.iterator()
                if (listeners.hasNext()) {
                    b80.B(listeners.next())
                    throw NullPointerException()
                }
            }

            else -> {
                val behavior = first as AppBarLayout.Behavior
                val layout = second as AppBarLayout
                // This branch needs an animator producing Int values; a Float animator throws
                // ClassCastException at the cast.
                val value = animator.animatedValue
                behavior.z(value as Int)
                layout.requestLayout()
            }
        }
    }
}
