package app.animation2

import app.animation2.z3_2
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class Animatable2(stateFactory: i0.g1_2) {
    var isRunning: Boolean = false
    var targetValue: Float = 0.0f
    val valueState = stateFactory.a(i0.u2_2.a)
    var lastFrameTime: Long = Long.MIN_VALUE
    var velocity: i0.p_2 = ZeroVelocity

    suspend fun animateToZero(onFrame: m.c_2, afterFrame: c.f_2) {
        // Throws IllegalStateException if another call is still running.
        check(!isRunning) { "animateToZero called while previous animation is running" }
        // Falls back to a scale of 1 when the context holds no such element.
        val durationScale = coroutineContext[n1.r_2.y1]?.A() ?: 1.0f
        isRunning = true
        try {
            // Step frame by frame until the value is close enough to zero
            while (abs(targetValue) >= 0.01f) {
                a1.n1_2.a(coroutineContext).L(z3_2(this, durationScale, onFrame))
                afterFrame.invoke()
                // A zero scale stops after a single frame instead of looping.
                if (durationScale == 0.0f) break
            }
            // Settle whatever is left in one last frame
            if (abs(targetValue) != 0.0f) {
                a1.n1_2.a(coroutineContext).L(j0.t_2(5, this, onFrame))
                afterFrame.invoke()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            velocity = ZeroVelocity
            isRunning = false
        }
    }

    companion object {
        val ZeroVelocity = i0.p_2(0.0f)
    }
}
