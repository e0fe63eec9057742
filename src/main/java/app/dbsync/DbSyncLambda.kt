/*
 * Wraps a GtfsDbLoader version check with a fixed force flag so callers can invoke it like a
 * function.
 */
package app.dbsync

import kotlinx.coroutines.CoroutineScope

class DbSyncLambda(
    private val repository: GtfsDbLoader,
    private val force: Boolean
) {
    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke(boundScope: CoroutineScope) =
        repository.checkVersion(force)
}
