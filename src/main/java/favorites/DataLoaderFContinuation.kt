/*
 * Continuation for FavoritesManager.loadFavorites, which takes no argument besides the
 * continuation. On resume it records the result, sets the label's sign bit and starts
 * loadFavorites with itself, returning its result or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DataLoaderFContinuation(val the: FavoritesManager, resultContinuation: Continuation<Any?>?) :
    ContinuationImpl(resultContinuation) {
    var owner: FavoritesManager? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.state = state or Int.MIN_VALUE
        return (the::loadFavorites).startCoroutineUninterceptedOrReturn(this)
    }
}
