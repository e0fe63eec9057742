// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chrono.meltario.flex

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambda over a CoroutineScope that asks the view model's flexDataProvider for the flex
 * car flow, then collects that flow with a LoginRouter built from the view model and 0, finishing
 * with Unit once collection ends.
 */
class CollectLocationsSuspendLambda(
    private val viewModel: MeltarioFlexViewModel,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * Resume point: 0 before loading, 1 while loadFlexCars is suspended, 2 while collect is
     * suspended; any other value throws IllegalStateException.
     */
    private var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each launch gets a fresh instance bound to the same view model, so the resume state is
        // never shared between runs; the scope passed as value is not kept.
        return CollectLocationsSuspendLambda(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // The copy starts at state 0 with a successful Unit result, so the load always runs first.
        return (create(p1, p2) as CollectLocationsSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var value = result.getOrNull()
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // getOrThrow rethrows a failure delivered on resume, such as an exception from
                // collection, instead of returning Unit.
                result.getOrThrow()
                return Unit
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // state is set before the call so that a resume skips the load and takes the flow from
            // the resumed result.
            state = 1
            value = viewModel.flexDataProvider.loadFlexCars(this)
            if (value === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        val flow = value as Flow<Any?>
        state = 2
        // Flow.collect is suspending; it is called with this continuation as its last argument.
        val collect = Flow<Any?>::collect as (Flow<Any?>, FlowCollector<Any?>, Continuation<Any?>) -> Any?
        if (collect(flow, LoginRouter(viewModel, 0), this) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }
}
