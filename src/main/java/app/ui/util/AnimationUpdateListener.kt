/*
 * Runs one of three per-frame animation updates chosen by kind, with first and second holding the
 * objects that update acts on. Each branch casts them to fixed types, so kind must be paired with
 * matching objects or a ClassCastException is thrown on the first frame.
 */
package app.ui.util

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import com.google.android.material.shape.MaterialShapeDrawable
import androidx.appcompat.app.WindowDecorActionBar

internal class AnimationUpdateListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val holder = (first as ViewPropertyAnimatorUpdateListener)
                // Invalidating the container's parent makes it redraw on every frame.
                val callback = holder.b as WindowDecorActionBar
                (callback.mContainerView.parent as View).invalidate()
            }

            1 -> {
                val layout = first as AppBarLayout
                val shadow = second as MaterialShapeDrawable
                // The same Float goes to the shadow and, when the status bar foreground is also one, to that
                // drawable.
                val value = animator.animatedValue as Float
                // Kind 1 expects a Float animated value; each lift-on-scroll listener then
                // receives that elevation plus the shadow's resolved tint colour.
                shadow.setElevation(value)
                val statusGradient = layout.statusBarForeground
                if (statusGradient is MaterialShapeDrawable) {
                    statusGradient.setElevation(value)
                }
                val listeners = layout.liftOnScrollListeners.iterator()
                while (listeners.hasNext()) {
                    listeners.next().onUpdate(value, shadow.resolvedTintColor)
                }
            }

            else -> {
                // Any kind other than 0 or 1 lands here and expects an Int animated value;
                // requestLayout then lays the AppBarLayout out again.
                val behavior = first as AppBarLayout.Behavior
                val layout = second as AppBarLayout
                val value = animator.animatedValue
                behavior.z(value as Int)
                layout.requestLayout()
            }
        }
    }
}
