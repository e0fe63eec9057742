/*
 * Continuation for FavoritesViewModel2.syncItems: its fields hold the view model and an item list
 * across a suspension, and invokeSuspend hands the resumed result back by calling syncItems(null,
 * this) again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BatchSyncBContinuation(val the: FavoritesViewModel2, resultContinuation: Continuation<Any?>?) :
    ContinuationImpl(resultContinuation) {
    var sync: FavoritesViewModel2? = null
    var items: ArrayList<Any?>? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Setting the sign bit marks this label as a resumption rather than a first call.
        this.state = state or Int.MIN_VALUE
        return the.syncItems(null, this)
    }
}
