/*
 * A CoordinatorLayout behavior, built from XML attributes, that hides an AlertFrameLayout once the
 * bottom sheet's top passes two thirds of the screen height. It shows the layout again higher up
 * only when it holds an alert.
 */
package quebec.artm.chrono.ui.obnevio

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import quebec.artm.chrono.R

class HideLayoutBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<AlertFrameLayout>() {

    /**
     * Read once at construction from the system display metrics.
     */
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        frameLayout: AlertFrameLayout,
        dependency: View
    ): Boolean {
        return dependency.id == R.id.bottom_sheet
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, frameLayout: AlertFrameLayout, dependency: View): Boolean {
        if (dependency.id == R.id.bottom_sheet) {
            // For a 1920 px screen the threshold is 1267.2, so y 1300 hides the layout, and y 1000
            // shows it only if hasAlert is true, otherwise visibility is left unchanged.
            if (dependency.y > screenHeight * 0.66) {
                frameLayout.visibility = View.GONE
            } else if (frameLayout.hasAlert) {
                frameLayout.visibility = View.VISIBLE
            }
        }
        // Returns true even when visibility was not touched.
        return true
    }
}
