/*
 * Resets a CounterState's position and tracked items in a coroutine body that has no suspension
 * point, so one invoke runs it to the end and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import ranges.EmptyRange

internal class ResetStateSuspendLambda(val state: CounterState, val start: Int, val endExclusive: Int, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return  ResetStateSuspendLambda(state, start, endExclusive, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh instance bound to the given continuation and runs it at once;
        // the first argument is ignored.
        return (create(p1, p2 as Continuation<*>) as ResetStateSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p: Result<Any?>): Any? {
        // The position moves to start and endExclusive with no last key, and the tracker forgets
        // its items and range, with lastIndex back at -1.
        state.position.update(start, endExclusive)
        state.position.lastKey = null
        state.itemTracker.items.clear()
        state.itemTracker.range = EmptyRange.EMPTY
        state.itemTracker.lastIndex = -1
        val layoutNode = state.remeasurement
        // When remeasurement is null, the call is skipped.
        if (layoutNode != null) {
            (layoutNode as androidx.compose.ui.node.a_2).j()
        }
        return Unit
    }
}
