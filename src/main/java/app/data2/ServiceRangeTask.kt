/*
 * Calls findRouteIdForStop with serviceId, rangeStart and rangeEnd on a realm opened from the
 * owner, which use closes after the call; an exception at either step is logged with the tag and
 * returned as Failure.
 */
package app.data2

import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2

class ServiceRangeTask(private val owner: TransitRepository, private val tag: String, private val service: TransitRepository, private val serviceId: String, private val rangeStart: Long, private val rangeEnd: Long) {
    suspend fun run(): Result2<*> {
        val realm = try {
            owner.getRealm()
        } catch (e: Exception){
            // Returning here skips the query, since no realm exists to close.
            return checkGtfs(e)
        }
        return try {
            realm.use { r -> service.routeStopDirection.findRouteIdForStop(r, serviceId, rangeStart, rangeEnd) }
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
