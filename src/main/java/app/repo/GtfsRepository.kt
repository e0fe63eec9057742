package app.repo

import app.data3.Account
import app.data3.Folder
import app.data3.Newsletter
import app.data3.Order
import app.data3.Tally
import app.data3.Transfer
import data.DbLoadingEvent
import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The offline schedule database's queries (implemented by [TransitRepository]) and the loading
 * steps of that database, for the screens.
 */
interface GtfsRepository {
    /** The loading steps of the database (see [DbLoadingEvent]); the newest is replayed. */
    val events: MutableSharedFlow<DbLoadingEvent>

    /** Whether the last download left a current database in place. */
    val mutableEvents: MutableSharedFlow<Boolean>

    /** Publishes a loading step on [events]. */
    fun updateStatus(status: DbLoadingEvent)

    suspend fun findRouteByShortName(agencyId: Long, realm: Realm, routeShortName: String): Order?

    suspend fun findRoutesByType(realm: Realm, routeType: Long): List<Order>

    suspend fun findRoutesByTypeAndAgency(realm: Realm, routeType: Long, agencyId: Long): List<Order>

    fun queryAgencyById(realm: Realm, agencyId: Long): Account?

    fun queryFareById(realm: Realm, fareId: Long): Folder?

    fun findRouteHeadSign(realm: Realm, routeId: Long, directionId: Long): Tally?

    fun queryRouteDirections(realm: Realm, routeId: Long): RealmResults<Transfer>

    fun queryRouteByRouteId(agencyId: Long, realm: Realm, routeId: String): Order?

    fun queryStopByStopId(agencyId: Long, realm: Realm, stopId: String): Newsletter?
}
