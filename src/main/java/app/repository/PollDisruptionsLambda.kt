/*
 * A two-argument suspend lambda that, given a coroutine scope, polls disruption disruptionId for
 * DisruptionRepository2 by running NotifyLockSuspendLambda over and over under a time limit.
 * invoke makes a fresh instance through create, which stores the scope, and runs invokeSuspend
 * with a successful Unit. invokeSuspend starts the polling loop as a coroutine whose completion is
 * this lambda itself, so the call returns the suspended marker as soon as the loop suspends.
 */
package app.repository

import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class PollDisruptionsLambda(private val repository: DisruptionRepository2, private val disruptionId: String, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    private var scope: Any? = null

    override fun create(p0: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val pollDisruptionsLambda = PollDisruptionsLambda(repository, disruptionId, continuation as Continuation<Any?>)
        pollDisruptionsLambda.scope = (p0)
        return pollDisruptionsLambda
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return (create(p0, p1 as Continuation<*>) as PollDisruptionsLambda).invokeSuspend(
            Result.success(
                Unit
            )
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // When the polling loop ends with an exception it resumes this lambda with that failure,
        // and this call rethrows it.
        result.getOrThrow()
        val coroutineScope = this.scope as CoroutineScope
        // Queries every 20 seconds, each query limited to 20 seconds; the loop only ends by an
        // exception, which resumes this lambda with a failure.
        val poll: suspend () -> Unit = {
            while (true) {
                // A query still running after 20 seconds throws TimeoutCancellationException,
                // which ends the loop.
                withTimeout(
                    TimeUnit.SECONDS.toMillis(20),
                    NotifyLockSuspendLambda(repository, disruptionId, coroutineScope, null) as suspend CoroutineScope.() -> Any?
                )
                delay(TimeUnit.SECONDS.toMillis(20))
            }
        }
        return poll.startCoroutineUninterceptedOrReturn(this)
    }
}
