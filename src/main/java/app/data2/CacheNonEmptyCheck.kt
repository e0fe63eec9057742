/*
 * Reports as Success whether any routes exist for the timestamp, querying services through a realm
 * from store; exceptions are logged with the tag.
 */
package app.data2

import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2
import app.result.Success

suspend fun cacheNonEmptyCheck(
    store: TransitRepository,
    tag: String,
    services: TransitRepository,
    timestamp: Long
): Result2<*> {
    try { // Catch exceptions and change them into failure
        return store.realm.use { realm ->
            val b = services.routeSource.findRoutesByType(realm, timestamp)
                .isNotEmpty()
            // Success(true) means at least one route matched, while an empty list gives
            // Success(false).
            Success(b)
        }
    } catch (e: Exception) {
        val validDatabase = store.hasGtfsData()
        store.chronoLog.log(
            ChronoLogEvent.CALLBACK_GTFS_SERVICE_BETA,
            "HAS VALID DATABASE $validDatabase $tag",
            e
        )
        return Failure(e)
    }
}
