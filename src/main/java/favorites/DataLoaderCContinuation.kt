@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import app.meltario.Favorite
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds what moveFavorite keeps across a suspension: the favorite it moves and index, the place it
 * moves it to.
 */
internal class DataLoaderCContinuation(val the: FavoritesManager, resultContinuation: Continuation<Any?>?) :
    ContinuationImpl(resultContinuation) {
    var owner: FavoritesManager? = null
    var favorite: Favorite? = null
    var index: Int = 0
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.state = state or Int.MIN_VALUE
        // The fixed arguments are placeholders; the resumed call works from the fields saved here.
        return (the::moveFavorite as (Any?, Any?, Continuation<Any?>) -> Any?)(0L, 0, this)
    }
}
