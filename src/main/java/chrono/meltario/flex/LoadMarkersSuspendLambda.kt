// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chrono.meltario.flex

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment

/**
 * Suspend lambda started by kind 0 of FlexCarsEventLambda; it runs
 * FlexCarsNearbyFragment.updateHighlightedMarkers with the given markers and completes with Unit.
 */
class LoadMarkersSuspendLambda(
    private val fragment: FlexCarsNearbyFragment,
    private val markers: List<*>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * 0 before the update call, 1 while it is suspended; any other value throws
     * IllegalStateException.
     */
    private var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy shares the same fragment and marker list, so every launch highlights the same
        // markers.
        return LoadMarkersSuspendLambda(fragment, markers, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as LoadMarkersSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var value = result.getOrNull()
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume a failure from updateHighlightedMarkers is rethrown here; a success value
            // is dropped.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // Set before the call so a resume does not run the update a second time.
            state = 1
            value = FlexCarsNearbyFragment.updateHighlightedMarkers(fragment, markers, this)
            if (value === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
