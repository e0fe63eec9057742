/*
 * A continuation for DataRefresher.restoreSession: on resumption it stores the incoming value in
 * second, leaves first as it is, sets the top bit of label and calls restoreSession with itself.
 */
package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationForG(private val refresher: DataRefresher, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var first: Any? = null
    var second: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        second = result.getOrNull()
        label = label or Int.MIN_VALUE
        return refresher.restoreSession(this)
    }
}
