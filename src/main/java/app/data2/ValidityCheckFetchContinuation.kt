package app.data2

import app.db.ext.toStopModel
import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2
import app.result.Success
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up a stop in an opened Realm; on an exception, logs whether GTFS data
 * is still present and returns the failure.
 */
class ValidityCheckFetchContinuation(
    val source: TransitRepository,
    val databaseName: String,
    val service: TransitRepository,
    val fileName: String,
    val timestamp: Long,
) : suspend (CoroutineScope) -> Result2<*> {
    override suspend fun invoke(scope: CoroutineScope): Result2<*> = try {
        source.realm.use { realm ->
            val result = service.realmGtfsRepository.queryStopByStopId(timestamp, realm, fileName)
            // A missing stop yields Success(null), not a Failure; only an exception reaches the
            // catch.
            Success(result?.toStopModel())
        }
    } catch (e: Exception) {
        // By now use has closed the Realm, so this check runs outside it.
        val hasValidDatabase = source.hasGtfsData()
        val message = "HAS VALID DATABASE $hasValidDatabase $databaseName"
        source.chronoLog.log(ChronoLogEvent.CALLBACK_GTFS_SERVICE_BETA, message, e)
        Failure(e)
    }
}
