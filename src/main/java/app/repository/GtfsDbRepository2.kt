/*
 * Downloads the schedule database and reads its remote version, running each network call on the
 * IO dispatcher.
 */
package app.repository

import app.booking4.ChronoRepository
import app.booking4.DbVersionTask
import app.booking4.FetchWithConnectivityLambda
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.response.DBVersion
import okhttp3.ResponseBody

class GtfsDbRepository2 @Inject constructor(
    private val networkGtfsDbDataSource: ChronoRepository
) : GtfsDbRepository {
    // Retries the download once if the first attempt fails.
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchGtfsDb(name: String): Result2<ResponseBody> =
        (withContext(Dispatchers.IO) { FetchWithConnectivityLambda(networkGtfsDbDataSource, name)() } as? Success<ResponseBody>)
            ?: withContext(Dispatchers.IO) { FetchWithConnectivityLambda(networkGtfsDbDataSource, name)() } as Result2<ResponseBody>

    /**
     * Requests the version for GTFS_MODEL_VERSION without forcing a fresh call.
     */
    override suspend fun fetchRemoteDbVersion(): Result2<DBVersion> = fetchVersion(GTFS_MODEL_VERSION, false)

    override suspend fun fetchVersion(version: Int, forceFreshCall: Boolean): Result2<DBVersion> =
        withContext(Dispatchers.IO) { DbVersionTask(networkGtfsDbDataSource, version, forceFreshCall).run() }

    companion object {
        /** The schedule database's model version this build reads (RealmConfigProvider's schema version). */
        const val GTFS_MODEL_VERSION = 14
    }
}
