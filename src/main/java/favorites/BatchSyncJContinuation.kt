/*
 * Continuation for FavoritesViewModel2.toFavoriteItems: it keeps the view model, the source list
 * and an iterator over it across a suspension, and on resume re-enters toFavoriteItems(null,
 * this).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BatchSyncJContinuation(val the: FavoritesViewModel2, resultContinuation: Continuation<Any?>?) :
    ContinuationImpl(resultContinuation) {
    var sync: FavoritesViewModel2? = null
    var items: List<Any?>? = null
    var iterator: Iterator<Any?>? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.state = state or Int.MIN_VALUE
        return the.toFavoriteItems(null, this)
    }
}
