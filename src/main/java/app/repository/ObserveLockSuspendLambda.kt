/*
 * Starts repository.startLock() as an async child of the given scope and returns its Deferred at
 * once, so the caller can await the result when it chooses.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.result.Result2

class ObserveLockSuspendLambda(
    private val repository: MeltarioRepository
) : suspend (CoroutineScope) -> Deferred<Result2<*>> {
    override suspend fun invoke(scope: CoroutineScope): Deferred<Result2<*>> =
        scope.async(block = StartLockSuspendLambda(repository))
}
