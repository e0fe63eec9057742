package app.ui.components

import im.h0_2
import im.s0_2
import app.galsatro.l3_2
import app.galsatro.z4_2

/** Waits 50 ms, then calls [focusRequester] and, when present, [keyboardController]. */
class DelayedCallbackSuspend(
    val focusRequester: r1.u_2,
    val keyboardController: z4_2?
) : suspend (h0_2) -> Unit {
    override suspend fun invoke(scope: h0_2) {
        s0_2.a(50L)
        focusRequester.a()
        // Throws ClassCastException if keyboardController is not an l3_2.
        if (keyboardController != null) {
            (keyboardController as l3_2).a()
        }
    }
}
