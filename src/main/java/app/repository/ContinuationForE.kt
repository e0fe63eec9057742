/*
 * A continuation for DataRefresher.refreshToken: on resumption it keeps the incoming value, sets
 * the top bit of label and calls refreshToken again, passing itself.
 */
package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationForE(private val refresher: DataRefresher, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.getOrNull()
        this.label = this.label or Int.MIN_VALUE
        return refresher.refreshToken(null, this)
    }
}
