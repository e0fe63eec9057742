/*
 * Runs repository.startLock() and returns its result without reading the scope argument.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import app.result.Result2

class StartLockSuspendLambda(
    private val repository: MeltarioRepository
) : suspend (CoroutineScope) -> Result2<*> {
    override suspend fun invoke(scope: CoroutineScope): Result2<*> = repository.startLock()
}
