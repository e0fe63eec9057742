package app.positions

import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.j_2
import quebec.artm.chrono.ui.route.RouteFragment

/**
 * One listener class serves several targets. Mode picks the branch and fixes how target is cast,
 * so a target that doesn't match its mode fails with ClassCastException.
 */
class RouteTouchListener(val target: Any, val mode: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (mode) {
            0 -> {
                val fragment = target as RouteFragment
                if (event!!.action == MotionEvent.ACTION_MOVE) {
                    fragment.mIsFirstLoad = true
                }
            }

            1 -> {
                val fragment = target as RouteFragment
                if (event!!.action == MotionEvent.ACTION_MOVE) {
                    fragment.mIsFirstLoad = true
                }
            }

            else -> {
                val delegate = target as j_2
                if (event!!.action == MotionEvent.ACTION_UP) {
                    // Time since the stored timestamp. A negative gap (clock moved back) or one
                    // over 300 ms clears m before u() runs.
                    val timeDiff = System.currentTimeMillis() - delegate.o
                    if (timeDiff < 0L || timeDiff > 300L) delegate.m = false
                    delegate.u()
                    delegate.m = true
                    delegate.o = System.currentTimeMillis()
                }
            }
        }
        // must return false so that the event is still used
        return false
    }

}
