/*
 * Runs as a suspend lambda that animates the state's offsetAnimation to 0 with a spring spec,
 * using label as its only resume state: 0 on the first call, 1 once animateTo has been started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import animation.AnimationRunner
import kotlin.IllegalStateException
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import motion.AnimationSpecs

class SpringAnimationStart(val state: CounterState, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SpringAnimationStart(state, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke makes a new instance bound to the given continuation, ignores the first
        // argument and runs it with a successful Unit result.
        return (create(p1, p2 as Continuation<*>) as SpringAnimationStart).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED

        if (label != 0) {
            // Any label outside 0 and 1 means resume came before invoke, so an
            // IllegalStateException is thrown.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failed animation result is rethrown here; a successful one leads to returning
            // Unit.
            p1.getOrThrow()
        } else {
            val spring = AnimationSpecs.spring(400.0f, 1, 0.5f)

            // label is set before animateTo, so a resumed call skips setup and returns Unit, or rethrows a failure.
            label = 1
            if (AnimationRunner.animateTo(state.offsetAnimation, 0.0f, spring, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }

        return Unit
    }
}
