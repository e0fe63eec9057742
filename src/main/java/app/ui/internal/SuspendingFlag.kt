/*
 * Modifier element that lets coroutines park in await. When the most recently parked caller is
 * resumed, it resumes the one parked before it, and that one resumes the caller before it in turn.
 * If resumed is true, await returns at once.
 */
package app.ui.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import androidx.compose.ui.Modifier.Element
import androidx.compose.ui.Modifier

class SuspendingFlag : Element {

    var resumed = false
    var continuation: Continuation<Unit>? = null

    /**
     * Acts as a single element: the fold applies the operation once, and all tests only this
     * element.
     */
    override fun foldIn(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? {
        return operation.invoke(initial, this)
    }

    override fun all(predicate: Function1<Any?, Any?>): Boolean {
        return predicate.invoke(this) as Boolean
    }

    override fun then(other: Modifier): Modifier {
        return super.then(other)
    }

    // Parks the caller and wakes the previously parked one once this caller is resumed
    suspend fun await() {
        if (resumed) return

        val previousContinuation = continuation
        suspendCoroutine<Unit> {
            continuation = it
        }
        // Runs only after this caller is resumed, so resuming the newest caller passes the wake-up
        // back through earlier callers, newest first.
        previousContinuation?.resume(Unit)
    }
}
