/*
 * Slides a view upward together with a dependency view once that view rises above a trigger Y, and
 * can fade and disable it over a set distance. The view is restored when the dependency drops
 * back. The three settings are read from XML attributes when the behavior is built.
 */
package quebec.artm.chrono.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlin.math.abs
import quebec.artm.chrono.R

class MoveUpBehavior : CoordinatorLayout.Behavior<View> {
    val dependencyId: Int
    val triggerY: Float
    val fadeDistance: Float

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MoveUpBehavior)
        // The attributes are read by position 0, 1 and 2 in the styleable. The two dimensions
        // default to 0, and a fadeDistance of 0 turns fading off.
        dependencyId = a.getResourceId(0, R.id.bottom_sheet)
        triggerY = a.getDimension(1, 0f)
        fadeDistance = a.getDimension(2, 0f)
        a.recycle()
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id == dependencyId
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency.id == dependencyId) {
            if (dependency.y < triggerY) {
                // With triggerY 500 and the dependency at 440, the child shifts up by 60. With
                // fadeDistance 120, alpha is (120-60)/120 = 0.5, and any rise of 120 or more gives
                // alpha 0.
                val translationY = dependency.y - triggerY
                child.translationY = translationY
                if (fadeDistance > 0) {
                    val alpha = fadeDistance - (if (abs(translationY) > fadeDistance) fadeDistance else abs(translationY))
                    child.alpha = alpha / fadeDistance
                    child.isEnabled = false
                }
            } else if (child.translationY != 0f) {
                child.translationY = 0f
                child.isEnabled = true
                child.alpha = 1f
            } else {
                return false
            }
            return true
        } else {
            return false
        }
    }
}
