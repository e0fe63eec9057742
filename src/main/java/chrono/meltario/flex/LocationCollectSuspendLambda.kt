// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chrono.meltario.flex

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import chrono.artm.quebec.chronoutils.common.location.GeoLocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import app.search.suggestions.AddressSearchResult

/**
 * For a chosen address, resolves its location through the view model, caches it, shows the
 * address's first part as origin text, loads the car flow for that location and collects it with a
 * LoginRouter built from the view model and 1. state records which of the three suspending calls
 * is pending, so each resume continues just after it.
 */
class LocationCollectSuspendLambda(
    private val viewModel: MeltarioFlexViewModel,
    private val query: AddressSearchResult,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * Keeps the view model across the resolve suspension; it is cleared once cachedLocation is
     * written.
     */
    private var model: MeltarioFlexViewModel? = null
    /**
     * 0 before resolving, 1 after resolveRequestLocation, 2 after loadLocation, 3 while
     * collecting; resuming at 3 ends with Unit and other values throw.
     */
    private var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LocationCollectSuspendLambda(viewModel, query, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as LocationCollectSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var value = result.getOrNull()
        when (state) {
            0 -> {
                result.getOrThrow()
                model = viewModel
                state = 1
                value = MeltarioFlexViewModel.resolveRequestLocation(viewModel, query, this)
                if (value === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
            }
            3 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Resuming at step 2 already has the car flow; otherwise it is loaded for the resolved location.
        if (state == 1) {
            val target = model ?: viewModel
            // A null resolved location is stored as is, and the read of cachedLocation below then
            // throws NullPointerException. The origin text keeps only what precedes the first ",
            // ": "12 Main St, Laval" gives "12 Main St", and an address without ", " is shown
            // whole.
            target.cachedLocation = value as GeoLocation?
            viewModel.originText.setValue(
                query.completeAddress.substringBefore(", "),
            )
            val location = viewModel.cachedLocation!!.location
            model = null
            // Set before loadLocation so a resume takes the returned flow directly and skips
            // resolving again.
            state = 2
            value = viewModel.flexDataProvider.loadLocation(location, this)
            if (value === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        val flow = value as Flow<Any?>
        // Set before collecting so a resume after collection ends returns Unit at once.
        state = 3
        // Flow.collect is suspending; it is called with this continuation as its last argument.
        val collect = Flow<Any?>::collect as (Flow<Any?>, FlowCollector<Any?>, Continuation<Any?>) -> Any?
        if (collect(flow, LoginRouter(viewModel, 1), this) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }
}
