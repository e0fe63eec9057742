package app.data2

import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2
import kotlinx.coroutines.CoroutineScope

/**
 * Loads route details in an opened Realm; on an exception, logs whether GTFS
 * data is still present and returns the failure.
 */
class ValidityCheckPrefsContinuation(
    val source: TransitRepository,
    val databaseName: String,
    val service: TransitRepository,
    val fileName: String,
    val suffix: String,
    val timestamp: Long,
) : suspend (CoroutineScope) -> Result2<*> {
    override suspend fun invoke(scope: CoroutineScope): Result2<*> = try {
        // use closes the Realm whether loading returns or throws; its result is returned as is.
        source.realm.use { realm ->
            service.routeDataSource.loadRouteDetails(timestamp, realm, fileName, suffix)
        }
    } catch (e: Exception) {
        // Exceptions become a logged Failure instead of propagating.
        val hasValidDatabase = source.hasGtfsData()
        val message = "HAS VALID DATABASE $hasValidDatabase $databaseName"
        source.chronoLog.log(ChronoLogEvent.CALLBACK_GTFS_SERVICE_BETA, message, e)
        Failure(e)
    }
}
