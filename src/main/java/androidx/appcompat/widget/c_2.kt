package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The screens' animator listeners, one class for several screens; [kind] picks the job.
 * 13: MainActivity.hideCardMarkers: once the hide animation ends, the card-markers panel is gone.
 */
class c_2(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            13 -> (target as View).visibility = View.GONE
        }
    }
}
