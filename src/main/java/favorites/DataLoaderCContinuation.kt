@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import app.meltario.Favorite
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds what getFavoriteIdsOrNull keeps across a suspension; index records where in its work the
 * call had got to.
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
        return the.getFavoriteIdsOrNull(0L, 0, this)
    }
}
