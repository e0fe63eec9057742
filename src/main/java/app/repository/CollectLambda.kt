/*
 * A two-argument suspend lambda that, given a coroutine scope as its first argument, starts
 * WaitSuspendLambda for the repository with async in that scope and returns the Deferred without
 * waiting for it. invoke builds a fresh instance through create, which stores the scope, then runs
 * invokeSuspend once with a successful Unit.
 */
package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CollectLambda(private val repository: MeltarioRepository, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    private var scope: Any? = null

    override fun create(p0: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val collectLambda = CollectLambda(repository, continuation as Continuation<Any?>)
        collectLambda.scope = p0

        return collectLambda
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return (create(p0, p1 as Continuation<*>) as CollectLambda).invokeSuspend(
            Result.success(
                Unit
            )
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val deferred = (scope as CoroutineScope).async(
            block = WaitSuspendLambda(repository, null) as suspend CoroutineScope.() -> Any?
        )
        return deferred
    }
}
