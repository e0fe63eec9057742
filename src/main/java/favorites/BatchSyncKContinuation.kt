/*
 * Continuation for FavoritesViewModel2.loadRouteItem. Across a suspension it holds the view model,
 * a StopFavorite, an item list and RouteWrapper, AgencyWrapper and ParsedResponse fields. On
 * resume it stores the result, sets the label's sign bit and re-enters loadRouteItem(null, this).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import app.meltario.StopFavorite
import app.model.AgencyWrapper
import app.model.ParsedResponse
import app.model.RouteWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BatchSyncKContinuation(val the: FavoritesViewModel2, resultContinuation: Continuation<Any?>?) :
    ContinuationImpl(resultContinuation) {
    var sync: FavoritesViewModel2? = null
    var response: StopFavorite? = null
    var items: List<Any?>? = null
    var sourceOne: RouteWrapper? = null
    var sourceTwo: AgencyWrapper? = null
    var sourceThree: ParsedResponse? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.state = state or Int.MIN_VALUE
        return the.loadRouteItem(null, this)
    }
}
