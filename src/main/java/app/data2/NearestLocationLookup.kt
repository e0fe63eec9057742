/*
 * Finds routes near a location by converting it to a Maps LatLng and querying services inside a
 * realm from store, with failures logged under the tag and returned as Failure.
 */
package app.data2

import app.logging.ChronoLogEvent
import chrono.artm.quebec.chronoutils.common.location.Location
import com.google.android.gms.maps.model.LatLng
import app.result.Failure
import app.result.Result2

suspend fun nearestLocationLookup(
    store: TransitRepository,
    tag: String,
    services: TransitRepository,
    location: Location,
    ex: Int
): Result2<*> {
    try { // Catch exceptions and change them into failure
        val nearby = store.realm.use { realm ->
            val x = LatLng(location.latitude, location.longitude)
            services.nearbyRouteFinder.findNearbyRoutes(realm, x, ex)
        }
        return nearby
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
