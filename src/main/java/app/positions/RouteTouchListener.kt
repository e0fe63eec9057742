package app.positions

import android.view.MotionEvent
import android.view.View
import quebec.artm.chrono.ui.route.RouteFragment

/**
 * One listener class serves several targets. Mode picks the branch and fixes how target is cast,
 * so a target that doesn't match its mode fails with ClassCastException. (The shrinker merged the
 * material library's dropdown end-icon touch listener in as a third kind; the library's own is used.)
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
        }
        // must return false so that the event is still used
        return false
    }

}
