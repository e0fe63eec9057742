/*
 * Looks up a trip id by id, ex and timestamp through the router in services, inside a realm from
 * store, returning its Result2 or a logged Failure.
 */
package app.data2

import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2

suspend fun stopCacheQuery(
    store: TransitRepository,
    tag: String,
    services: TransitRepository,
    id: String,
    timestamp: Long,
    ex: String
): Result2<*> {
    try { // Catch exceptions and change them into failure
        return store.realm.use { realm ->
            services.router.findTripId(timestamp, realm, id, ex)
        }
    } catch (e: Exception) {
        // This runs within the catch, so use has already closed the realm by this point.
        val validDatabase = store.hasGtfsData()
        store.chronoLog.log(
            ChronoLogEvent.CALLBACK_GTFS_SERVICE_BETA,
            "HAS VALID DATABASE $validDatabase $tag",
            e
        )
        return Failure(e)
    }
}
