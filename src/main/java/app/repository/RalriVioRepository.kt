/*
 * Serves sale points from the device store after first trying to refresh them from the network.
 * Building the repository launches a sync that reads the last update time from the local source,
 * fetches points from the network based on it, and caches them locally. getSalePoints waits for
 * that sync before reading every stored point on the IO dispatcher, so a failed fetch still yields
 * whatever was cached before.
 */
package app.repository

import app.booking4.CacheLocationsLambda
import app.booking4.FetchSalePointsLambda
import app.booking4.LastUpdateQuery
import app.db.ext.toRalriVio
import app.meltario.RalriVio
import app.result.Failure
import app.result.Result2
import app.result.Success
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RalriVioRepository @Inject constructor(
    private val localRalriVioDataSource: app.booking4.RalriVioRepository,
    private val networkRalriVioDataSource: app.booking4.RalriVioRepository
) : RalriVioRepositoryContract, CoroutineScope {

    /**
     * Each read of this property builds a new SupervisorJob, so the context is not one fixed
     * instance.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /** The sync started with the repository: the outlets kept are read once it is over (the map's first read came before it, empty). */
    private val syncJob: Job

    init {
        syncJob = launch {
            syncSalePoints()
        }
    }

    /** The sale points kept on the device, with their opening hours. */
    override fun getSalePoints(): Flow<Result2<List<RalriVio>>> = flow {
        // join also returns when the sync ended in failure or was cancelled, so the local read
        // below runs in every case.
        syncJob.join()
        emit(withContext(Dispatchers.IO) {
            Success(localRalriVioDataSource.ralriVioDao.getAllSalePoints().map { it.toRalriVio() })
        })
    }

    internal suspend fun syncSalePoints() {
        // A Failure from the fetch returns at once and leaves the local store as it was.
        when (val result = withContext(Dispatchers.IO) { FetchSalePointsLambda(networkRalriVioDataSource, getLastSyncTime())() }) {
            is Success -> {
                val points = result.value
                withContext(Dispatchers.IO) { CacheLocationsLambda(localRalriVioDataSource, points)() }
            }

            is Failure -> return
        }
    }

    private suspend fun getLastSyncTime(): Long {
        // When no update time is recorded (null) or the query fails, 0 is handed to
        // FetchSalePointsLambda as the last sync time.
        return when (val last = withContext(Dispatchers.IO) { LastUpdateQuery(localRalriVioDataSource)() }) {
            is Success -> last.value ?: 0
            is Failure -> 0
        }
    }
}
