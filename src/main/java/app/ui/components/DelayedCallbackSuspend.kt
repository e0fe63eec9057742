package app.ui.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.galsatro.l3_2
import app.galsatro.z4_2

/** Waits 50 ms, then calls [focusRequester] and, when present, [keyboardController]. */
class DelayedCallbackSuspend(
    val focusRequester: r1.u_2,
    val keyboardController: z4_2?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50L)
        focusRequester.a()
        // Throws ClassCastException if keyboardController is not an l3_2.
        if (keyboardController != null) {
            (keyboardController as l3_2).a()
        }
    }
}
