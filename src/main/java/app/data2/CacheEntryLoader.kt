/*
 * Loads a headsign by timestamp and id through services, using a realm opened from store; any
 * Exception becomes a logged Failure.
 */
package app.data2

import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2

suspend fun cacheEntryLoader(
    store: TransitRepository,
    tag: String,
    services: TransitRepository,
    timestamp: Long,
    id: Long
): Result2<*> {
    try {
        // use closes the realm after the lookup, even when the lookup throws.
        val output = store.realm.use { realm ->
            services.headsignDao.loadHeadsign(realm, timestamp, id)
        }
        return output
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
