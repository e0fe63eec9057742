/*
 * Keeps the app bar from being scrolled up past the point where its bottom edge would sit above
 * the status-bar height. Upward nested scrolls are trimmed before they reach the standard
 * AppBarLayout behavior, and downward ones pass through unchanged.
 */
package quebec.artm.chrono.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.card.ui.AppUtils

class MapCollapsingToolbarBehavior @JvmOverloads constructor(context : Context, attrs : AttributeSet ) : AppBarLayout.Behavior(context, attrs) {
    /**
     * The lower limit for the app bar's bottom edge, in pixels, read once when the behavior is
     * built.
     */
    val mMinHeight: Int =AppUtils.getStatusBarHeight(context)

    // Stops the app bar from scrolling up past the minimum height
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0) {
            var newDy = dy
            if (child.bottom - dy <= mMinHeight) {
                // Trims an upward scroll so the bottom lands on the limit: with bottom 100, limit
                // 24 and dy 90, 100-90=10 is under 24, so newDy becomes 76 and the bottom stops at
                // 24.
                if (child.bottom - mMinHeight < dy) {
                    newDy = child.bottom - mMinHeight
                } else {
                    newDy = 0
                }
            }
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, newDy, consumed, type)
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    /**
     * Never intercepting touches means the app bar cannot be dragged directly and moves only
     * through nested scrolls from the scrolling view.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
            return false
    }
}
