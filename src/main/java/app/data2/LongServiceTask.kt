/*
 * Opens a realm through the owner, loads route data for id and optionalId from the service inside
 * it, and converts any exception from either step into a logged Failure.
 */
package app.data2

import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2

class LongServiceTask(private val owner: TransitRepository, private val tag: String, private val service: TransitRepository, private val id: Long, private val optionalId: Long?) {
    suspend fun run(): Result2<*> {
        val realm = try {
            owner.getRealm()
        } catch (e: Exception){
            return checkGtfs(e)
        }
        return try {
            // use closes the realm after the load, even when the load throws.
            realm.use { r -> service.searchRouteData.loadRouteData(r, id, optionalId) }
        } catch (e: Exception) {
            checkGtfs(e)
        }
    }

    suspend fun checkGtfs(e: Exception) : Result2<*> {
        val value = owner.hasGtfsData()
        owner.chronoLog.log(ChronoLogEvent.CALLBACK_GTFS_SERVICE_BETA, "HAS VALID DATABASE $value $tag", e)
        return Failure(e)
    }
}
