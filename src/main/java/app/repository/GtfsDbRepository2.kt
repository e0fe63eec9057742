package app.repository

import app.booking4.ChronoRepository
import app.booking4.FetchWithConnectivityLambda
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result2
import app.result.Success

/**
 * Any non-Success return triggers the second call, whose result is returned as is. A thrown
 * exception propagates without a retry.
 */
class GtfsDbRepository2 @Inject constructor(
    private val networkGtfsDbDataSource: ChronoRepository
) : GtfsDbRepository {
    // Retries the download once if the first attempt fails.
    override suspend fun fetchGtfsDb(name: String): Result2<*> =
        (withContext(Dispatchers.IO) { FetchWithConnectivityLambda(networkGtfsDbDataSource, name)() } as? Success<*>)
            ?: withContext(Dispatchers.IO) { FetchWithConnectivityLambda(networkGtfsDbDataSource, name)() }
}
