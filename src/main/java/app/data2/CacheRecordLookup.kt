/*
 * Loads route data for id and ex at a timestamp via services inside a realm from store, returning
 * its Result2 unchanged.
 */
package app.data2

import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2

suspend fun cacheRecordLookup(
    store: TransitRepository,
    tag: String,
    services: TransitRepository,
    id: String,
    ex: String,
    timestamp: Long
): Result2<*> {
    try { // Catch exceptions and change them into failure
        val realmDb = store.realm.use { realm ->
            services.routeDataSource.loadRouteData(timestamp, realm, id, ex)
        }
        return realmDb
    } catch (e: Exception) {
        // This is checked only on failure, so the log records whether GTFS data was present when
        // the lookup threw.
        val validDatabase = store.hasGtfsData()
        store.chronoLog.log(
            ChronoLogEvent.CALLBACK_GTFS_SERVICE_BETA,
            "HAS VALID DATABASE $validDatabase $tag",
            e
        )
        return Failure(e)
    }
}
