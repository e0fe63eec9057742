/*
 * Looks up one Order by routeId and agencyId in a realm opened from the owner and wraps it as a
 * route model in Success. Opening the realm and running the query sit in separate try blocks, so a
 * failure at either step ends in checkGtfs, which logs and returns Failure.
 */
package app.data2

import app.card.ui.AppUtils
import app.data3.Order
import app.logging.ChronoLogEvent
import app.repo.GtfsRepositoryImpl
import app.result.Failure
import app.result.Result2
import app.result.Success

class RouteFetchTask(private val agencyId: Long, private val owner: TransitRepository, private val service: TransitRepository, private val tag: String, private val routeId: String) {
    suspend fun run(): Result2<*> {
        val realm = try {
            owner.getRealm()
        } catch (e: Exception){
            return checkGtfs(e)
        }
        return try {
            realm.use { r ->
                // The route lookup is only supported by the Realm-backed repository
                val repository = service.gtfsRepository as GtfsRepositoryImpl
                val q = r.L(Order::class.java)
                q.f("routeId", routeId)
                val queryRealm = q.a
                queryRealm.b()
                q.e("agencyId", agencyId)
                // If this is null the task returns Success(null), not a Failure; the cast throws
                // for any other type, which ends in checkGtfs.
                val obj = q.h() as Order?
                Success(obj?.let {
                    AppUtils.toRouteModel(it, null)
                })
            }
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
