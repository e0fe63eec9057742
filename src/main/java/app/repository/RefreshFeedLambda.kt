/*
 * Wraps the repository's syncSalePoints call as a suspend function that takes a CoroutineScope and
 * ignores it.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

class RefreshFeedLambda(
    private val repository: RalriVioRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.syncSalePoints()
    }
}
