/*
 * Runs a route-and-stop search for serviceId and the two flags in a realm opened from the owner,
 * returning the search result as is, or a logged Failure when opening the realm or the search
 * throws.
 */
package app.data2

import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2

class ServiceFlagTask(private val owner: TransitRepository, private val tag: String, private val service: TransitRepository, private val serviceId: String, private val flagOne: Boolean, private val flagTwo: Boolean) {
    suspend fun run(): Result2<*> {
        val realm = try {
            owner.getRealm()
        } catch (e: Exception){
            return checkGtfs(e)
        }
        return try {
            realm.use { r -> service.routesAndStopsBySearch.searchRoutesAndStops(r, serviceId, flagOne, flagTwo) }
        } catch (e: Exception) {
            checkGtfs(e)
        }
    }

    /**
     * Always returns Failure(e); the GTFS check only feeds the log entry.
     */
    suspend fun checkGtfs(e: Exception) : Result2<*> {
        val value = owner.hasGtfsData()
        owner.chronoLog.log(ChronoLogEvent.CALLBACK_GTFS_SERVICE_BETA, "HAS VALID DATABASE $value $tag", e)
        return Failure(e)
    }
}
