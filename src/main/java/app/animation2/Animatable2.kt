/*
 * Moves a float toward zero one frame at a time on the coroutine's monotonic frame clock, calling
 * afterFrame after each frame. The loop ends only when targetValue is under 0.01 in magnitude or
 * the duration scale is zero. A final frame then clears any remainder. isRunning blocks
 * overlapping calls, and the finally block resets the frame time and velocity so the next call
 * starts fresh.
 */
package app.animation2

import app.animation2.z3_2
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class Animatable2(stateFactory: AnimationSpec<Float>) {
    var isRunning: Boolean = false
    var targetValue: Float = 0.0f
    val valueState = stateFactory.vectorize(Float.VectorConverter)
    var lastFrameTime: Long = Long.MIN_VALUE
    var velocity: AnimationVector1D = ZeroVelocity

    suspend fun animateToZero(onFrame: (Float) -> Unit, afterFrame: () -> Unit) {
        // A second call made while one is running throws IllegalStateException instead of sharing
        // the state.
        check(!isRunning) { "animateToZero called while previous animation is running" }
        // With no MotionDurationScale in the context, the scale defaults to 1.
        val durationScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1.0f
        isRunning = true
        try {
            // Step frame by frame until the value is close enough to zero
            while (abs(targetValue) >= 0.01f) {
                coroutineContext.monotonicFrameClock.withFrameNanos(z3_2(this, durationScale, onFrame))
                afterFrame.invoke()
                // A zero scale means animations are off, so only one stepping frame runs before
                // the settle frame.
                if (durationScale == 0.0f) break
            }
            // Settle whatever is left in one last frame
            if (abs(targetValue) != 0.0f) {
                coroutineContext.monotonicFrameClock.withFrameNanos(j0.t_2(5, this, onFrame))
                afterFrame.invoke()
            }
        } finally {
            // This also runs on cancellation, which restores the Long.MIN_VALUE sentinel.
            lastFrameTime = Long.MIN_VALUE
            velocity = ZeroVelocity
            isRunning = false
        }
    }

    companion object {
        val ZeroVelocity = AnimationVector1D(0.0f)
    }
}
