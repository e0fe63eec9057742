/*
 * A suspending function object that pauses briefly, moves focus and raises the soft keyboard. The
 * scope argument is not used.
 */
package app.ui.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Waits 50 ms, then calls [focusRequester] and, when present, [keyboardController]. */
class DelayedCallbackSuspend(
    val focusRequester: FocusRequester,
    val keyboardController: SoftwareKeyboardController?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50L)
        focusRequester.requestFocus()
        // A null controller skips only the keyboard step; focus has already been requested.
        keyboardController?.show()
    }
}
