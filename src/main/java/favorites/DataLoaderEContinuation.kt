/*
 * Continuation for FavoritesManager.removeFavorite, holding the manager and a Favorite across a
 * suspension. On resume it records the result, sets the label's sign bit and calls
 * removeFavorite(null, this) through a cast function reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import app.meltario.Favorite
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DataLoaderEContinuation(val the: FavoritesManager, resultContinuation: Continuation<Any?>?) :
    ContinuationImpl(resultContinuation) {
    var owner: FavoritesManager? = null
    var request: Favorite? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.state = state or Int.MIN_VALUE
        return (the::removeFavorite as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
