/*
 * Builds a circular reveal animation for a view that implements CircularRevealWidget. The circle
 * is centred at four fifths of the view's width and height and runs between radius zero and twice
 * the view's diagonal.
 */
package app.chrono.support

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import com.google.android.material.circularreveal.CircularRevealWidget

object RevealAnimations {
    fun createRevealAnimator(view: View, reveal: Boolean): AnimatorSet {
        val cx = view.width.toFloat()
        val cy = view.height.toFloat()
        var startDepth: Float
        var endDepth: Float
        if (reveal) {
            startDepth = 0f
            // For a 300 by 400 view this is 2 × 500 = 1000, with the centre at (240, 320).
            endDepth =
                2 * Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
        } else {
            startDepth =
                2 * Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
            endDepth = 0f
        }
        val revealAnimSet = AnimatorSet()
        val revealView: CircularRevealWidget = view as CircularRevealWidget
        val xFr = cx / 5 * 4
        val yFr = cy / 5 * 4
        // Both animators run from endDepth to startDepth, so reveal true takes the radius from the
        // large value down to zero and false takes it from zero up; the two are played together.
        val revenger1: Animator = ObjectAnimator.ofObject(
            revealView,
            CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
            CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
            CircularRevealWidget.RevealInfo(xFr, yFr, endDepth),
            CircularRevealWidget.RevealInfo(xFr, yFr, startDepth)
        )
        val revenger2: Animator = ViewAnimationUtils.createCircularReveal(
            view, (cx / 5 * 4).toInt(),
            (cy / 5 * 4).toInt(), endDepth, startDepth
        )
        val revealSet = AnimatorSet()
        revealSet.playTogether(revenger1, revenger2)
        revealAnimSet.playTogether(revealSet)
        return revealAnimSet
    }
}
