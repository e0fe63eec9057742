/*
 * Returns the refresh-token read from the repository's local data source and ignores the scope it
 * receives.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import app.result.Result2

class WaitSuspendLambda(
    private val repository: MeltarioRepository
) : suspend (CoroutineScope) -> Result2<*> {
    override suspend fun invoke(scope: CoroutineScope): Result2<*> = repository.localMeltarioDataSource.getRefreshToken()
}
