/*
 * Coroutine body that reads the StateFlow held in the cache of the FavoritesStore behind
 * FavoritesManager.analytics. It collects that flow with a StateCollector built from the manager
 * and 10. Obtaining the flow does not suspend, so the body goes from state 0 straight to
 * collecting, and state 2 marks the resume point after collect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import collectors.StateCollector
import storage.FavoritesStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.asStateFlow

internal class RealtimeCollectLambda(val the: FavoritesManager, resultContinuation: Continuation<Any?>?) :
    SuspendLambda(2, resultContinuation), Function2<Any?, Any?, Any?> {
    var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return RealtimeCollectLambda(the, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as RealtimeCollectLambda).invokeSuspend(Result.success(Unit))
    }

    // Collects the stored state through a read-only view of it.
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val result: Any?
        when (state) {
            0 -> {
                `$result`.getOrThrow()
                val analytics = the.analytics
                this.state = 1
                // The cast fails with ClassCastException when analytics.source is some other type.
                result = (analytics.source as FavoritesStore).cache.state.asStateFlow()
            }
            1 -> result = `$result`.getOrThrow()
            // Collecting a StateFlow does not complete normally, so a resume here carries the
            // exception that ended it, such as cancellation, and getOrThrow rethrows it.
            2 -> {
                `$result`.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        @Suppress("UNCHECKED_CAST")
        val flow = result as kotlinx.coroutines.flow.StateFlow<Any?>
        val collector = StateCollector(the, 10)
        this.state = 2
        if ((flow::collect).startCoroutineUninterceptedOrReturn(collector, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
