/*
 * Answers transit schedule queries against a caller-supplied Realm and publishes database loading
 * status through shared flows. The route and head-sign lookups first find Calendar rows whose
 * startDate to endDate span covers the start of today, in epoch seconds. They then keep routes
 * whose items hold one of those settingsId values, or routes that list no items. Status updates
 * and the initial StartupEvent are emitted from coroutines launched on the main dispatcher.
 */
package app.repo

import data.DbLoadingEvent
import data.StartupEvent
import io.realm.Realm
import io.realm.RealmResults
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.logging.RemoteLogger
import app.data3.Account
import app.data3.Settings2 as Calendar
import app.data3.Folder
import app.data3.Newsletter
import app.data3.Order
import app.data3.Tally
import app.data3.Transfer
import app.schedule3.ScheduleBuilder
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class TransitRepository @Inject constructor(
    chronoLog: RemoteLogger,
) : GtfsRepository, CoroutineScope {

    /**
     * Keeps only the latest Boolean for new collectors; with no extra buffer, DROP_OLDEST makes an
     * emit replace the replayed value instead of suspending.
     */
    override val mutableEvents: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Replays the latest event to each new collector and buffers up to five more for slow
     * collectors, dropping the oldest when full, so emit never suspends.
     */
    override val events: MutableSharedFlow<DbLoadingEvent> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * StartupEvent is queued on the main dispatcher rather than emitted while the constructor
     * runs.
     */
    init {
        launch {
            events.emit(StartupEvent)
        }
    }

    /**
     * Picks the agency's Calendar rows that are active today: startDate <= secs <= endDate, where
     * secs is today's start turned from milliseconds into seconds, e.g. 86_400_000 ms gives
     * 86_400.
     */
    private fun queryActiveCalendarsByAgency(
        realm: Realm,
        agencyId: Long?
    ): RealmResults<Calendar> {
        val now: java.util.Calendar = ScheduleBuilder.todayStartCalendar()
        val secs = TimeUnit.MILLISECONDS.toSeconds(now.time.time)

        return realm.where(Calendar::class.java).apply {
            equalTo("agencyId", agencyId)
            lessThanOrEqualTo("startDate", secs)
            greaterThanOrEqualTo("endDate", secs)
        }.findAll()
    }

    /**
     * Uses the same active-today window as the agency variant, but across all agencies.
     */
    private fun queryActiveCalendars(realm: Realm): RealmResults<Calendar> {
        val now: java.util.Calendar = ScheduleBuilder.todayStartCalendar()
        val secs = TimeUnit.MILLISECONDS.toSeconds(now.time.time)

        return realm.where(Calendar::class.java).apply {
            lessThanOrEqualTo("startDate", secs)
            greaterThanOrEqualTo("endDate", secs)
        }.findAll()
    }

    override suspend fun findRouteByShortName(
        agencyId: Long,
        realm: Realm,
        routeShortName: String
    ): Order? {
        val serviceIds = queryActiveCalendarsByAgency(realm, agencyId)
            .map { it.settingsId }
            .toTypedArray()

        val routes = realm.where(Order::class.java).apply {
            equalTo("shortName", routeShortName)
            and()
            equalTo("agencyId", agencyId)
        }.findAll()

        // A route with empty items counts as always running; otherwise one of its items must be an
        // active settingsId. Only the first qualifying route is returned, e.g. items [3] with
        // active ids [3, 5] qualifies.
        return routes.firstOrNull { route ->
            route.items.isEmpty() || route.items.any { it in serviceIds }
        }
    }

    override suspend fun findRoutesByType(
        realm: Realm,
        routeType: Long
    ): List<Order> {
        val serviceIds = queryActiveCalendars(realm)
            .map { it.settingsId }
            .toTypedArray()

        val routes = realm.where(Order::class.java).apply {
            equalTo("routeType", routeType)
        }.findAll()

        // Uses the same service filter as findRouteByShortName, but calendars from every agency
        // count.
        return routes.filter { it.items.isEmpty() || it.items.any { sid -> sid in serviceIds } }
    }

    override suspend fun findRoutesByTypeAndAgency(
        realm: Realm,
        routeType: Long,
        agencyId: Long
    ): List<Order> {
        val serviceIds = queryActiveCalendarsByAgency(realm, agencyId)
            .map { it.settingsId }
            .toTypedArray()

        val routes = realm.where(Order::class.java).apply {
            equalTo("routeType", routeType)
            and()
            equalTo("agencyId", agencyId)
            // The query sorts by routeId, and the filter below keeps that order.
            sort("routeId")
        }.findAll()

        return routes.filter { it.items.isEmpty() || it.items.any { sid -> sid in serviceIds } }
    }

    override fun queryAgencyById(realm: Realm, agencyId: Long): Account? {
        return realm.where(Account::class.java).apply {
            equalTo("id", agencyId)
        }.findFirst()
    }

    override fun queryFareById(realm: Realm, fareId: Long): Folder? {
        return realm.where(Folder::class.java).apply {
            equalTo("id", fareId)
        }.findFirst()
    }

    override fun findRouteHeadSign(realm: Realm, routeId: Long, directionId: Long): Tally? {
        val now: java.util.Calendar = ScheduleBuilder.todayStartCalendar()
        val secs = TimeUnit.MILLISECONDS.toSeconds(now.time.time)

        // Collect the head signs for the route and direction
        val routeHeadSigns = realm.where(Tally::class.java).apply {
            equalTo("routeId", routeId)
            and()
            equalTo("direction", directionId)
        }.findAll()

        // If any head sign has no service, default to the first one in the list
        if (routeHeadSigns.isNotEmpty()) {
            routeHeadSigns.forEach {
                if (it.abstainCount == 0L) {
                    return routeHeadSigns.firstOrNull()
                }
            }
        }

        // Get all the active calendars for the current time
        val routeSettings = realm.where(Calendar::class.java).apply {
            `in`("id", routeHeadSigns.map { it.abstainCount }.toTypedArray())
            lessThanOrEqualTo("startDate", secs)
            greaterThanOrEqualTo("endDate", secs)
        }.findAll()

        // Filter out all the head signs for calendars that are not active for the current time
        val activeCalendarIds = routeSettings.map { it.settingsId }
        // Returns null when no head sign's abstainCount is among the active calendars' settingsId
        // values, which includes a route with no head signs.
        return routeHeadSigns.firstOrNull { it.abstainCount in activeCalendarIds }
    }

    /**
     * Returns every Transfer row for the route as live RealmResults tied to the given Realm.
     */
    override fun queryRouteDirections(realm: Realm, routeId: Long): RealmResults<Transfer> {
        return realm.where(Transfer::class.java).apply {
            equalTo("routeId", routeId)
        }.findAll()
    }

    /**
     * Both routeId and agencyId must match; the result is the first such Order, or null.
     */
    override fun queryRouteByRouteId(agencyId: Long, realm: Realm, routeId: String): Order? {
        return realm.where(Order::class.java).apply {
            equalTo("routeId", routeId)
            and()
            equalTo("agencyId", agencyId)
        }.findFirst()
    }

    override fun queryStopByStopId(
        agencyId: Long,
        realm: Realm,
        stopId: String
    ): Newsletter? {
        return realm.where(Newsletter::class.java).apply {
            equalTo("stopId", stopId)
            and()
            equalTo("agencyId", agencyId)
        }.findFirst()
    }

    override fun updateStatus(status: DbLoadingEvent) {
        // Returns at once; the event is emitted later on the main dispatcher, and bursts beyond
        // the buffer lose their oldest events.
        launch { EmitValueLambda(this@TransitRepository, status)() }
    }

    /**
     * Every launch in this class runs on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
}
