/*
 * Continuation for FavoritesViewModel2.sendBatch: on resume it stores the outcome, sets the
 * label's sign bit and re-enters sendBatch with itself, returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BatchSyncCContinuation(val the: FavoritesViewModel2, resultContinuation: Continuation<Any?>?) :
    ContinuationImpl(resultContinuation) {
    var owner: FavoritesViewModel2? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.state = state or Int.MIN_VALUE
        return the.sendBatch(this)
    }
}
