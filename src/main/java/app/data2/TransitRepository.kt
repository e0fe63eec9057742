/*
 * Sets Realm up once on construction, pointing its default configuration at a database path, and
 * sets it up again whenever the observed path changes. Every lookup method follows one pattern: it
 * builds a log message, moves to Dispatchers.IO and runs one injected loader through
 * operationInternal. That helper turns any thrown Exception into a locally logged error and a null
 * result. Loading status goes in through updateStatus and comes out through getStatus, both backed
 * by realmGtfsRepository. The two has… checks only open a database and look for one row.
 */
package app.data2

import android.content.Context
import app.data3.Account
import app.logging.RemoteLogger
import app.repo.GtfsRepository
import app.repo.PredictiveTrafficCache
import app.result.Failure
import app.result.Result2
import app.routes.DataResult2
import app.routes.DepartureFinder
import app.routes.DepartureScheduler
import app.routes.HeadsignLoader
import app.routes.NearbyRoutesLoader
import app.routes.RouteAgencyLoader
import app.routes.RouteDataLoader
import app.routes.RouteDataLoader2
import app.routes.RouteDetailsLoader
import app.routes.RouteStopSearch
import app.routes.StopRouteResolver
import app.routes.TripIdFinder
import app.routes.TripNameLoader
import app.routes.withGtfsRealm
import traffic.TripTime
import chrono.artm.quebec.chronoutils.common.location.Location
import data.DbLoadingEvent
import io.realm.Realm
import io.realm.exceptions.RealmFileException
import io.realm.exceptions.RealmMigrationNeededException
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TransitRepository @Inject constructor(
    context: Context,
    val chronoLog: RemoteLogger,
    val realmGtfsRepository: GtfsRepository,
    val realmPredictiveTrafficRepository: PredictiveTrafficCache,
    val realmConfigurationRepository: GtfsPathStoreHolder,
    val fillFavoriteData: DepartureScheduler,
    val gtfsStopName: TripNameLoader,
    val searchAgencyData: RouteAgencyLoader,
    val searchRouteData: RouteDataLoader,
    val routeData: RouteDataLoader2,
    val scheduleData: DepartureFinder,
    val tripData: RouteDetailsLoader,
    val nearByData: NearbyRoutesLoader,
    val routeStopDirection: StopRouteResolver,
    val routesAndStopsBySearch: RouteStopSearch,
    val gtfsTripDirection: TripIdFinder,
    val headsignFromGtfs: HeadsignLoader
) : CoroutineScope {

    /**
     * Coroutines started from this scope run on the main dispatcher, and the getter attaches no
     * Job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Realm.init has to run before setupRealm, because a default configuration can only be set
     * once Realm is initialised.
     */
    init {
        Realm.init(context)
        setupRealm()
        // Reconfigure Realm whenever the configured database path changes
        realmConfigurationRepository.realmConfigurationDataSource.liveData.observeForever { setupRealm() }
    }

    /**
     * Exposes the same events that updateStatus pushes into realmGtfsRepository.
     */
    fun getStatus() = realmGtfsRepository.events

    /**
     * On a first failure the configuration is rebuilt from the current path and the open is tried
     * once more; a second failure reaches the caller.
     */
    fun getRealmInstance(): Realm = try {
        Realm.getDefaultInstance()
    } catch (exception: Exception) {
        setupRealm()
        Realm.getDefaultInstance()
    }

    // Any failure, including a database that cannot be opened, counts as having no data
    suspend fun hasGtfsData(): Boolean = try {
        // Opening and closing an instance only tests whether the file can be opened; any other
        // exception is caught by the outer catch.
        val canOpenDatabase = try {
            getRealmInstance().use { }
            true
        } catch (exception: RealmFileException) {
            false
        } catch (exception: RealmMigrationNeededException) {
            false
        }
        // The query runs only when the open check passed; an empty Agency table gives null, so
        // false.
        canOpenDatabase && getRealmInstance().use { db ->
            db.where(Account::class.java).findFirst()
        } != null
    } catch (exception: Exception) {
        false
    }

    /**
     * Gives false when the store is not readable or has no TripTime row, and true as soon as any
     * row exists; exceptions from getRealm are not caught here.
     */
    suspend fun hasPredictiveTraffic(): Boolean {
        return realmPredictiveTrafficRepository.isRealmReadable().takeIf {
            it// has predictive traffic
        }?.let {
            realmPredictiveTrafficRepository.getRealm().use { db ->
                db.where(TripTime::class.java).findFirst()
            }?.let { tripTime ->
                true
            } ?: false// has no predictive traffic
        } ?: false// does not have predictive traffic
    }

    suspend fun getStopFromGtfs(
        agencyId: Long,
        stopId: String
    ): Result2<*>? {
        // The message is used only if the loader throws, and then only as the local error log
        // text.
        val log = "[getStopFromGtfs][stopId=${stopId}]"
        // The loader runs on the IO dispatcher, and a null return means it threw.
        return withContext(Dispatchers.IO) {
            operationInternal(log) { gtfsStopName(agencyId, stopId) }
        }
    }

    suspend fun getAgencyFromGtfs(
        migrationBridge: String,
    ): Result2<*>? {
        val log = "[getAgencyFromGtfs][agencyId=${migrationBridge}]"
        return withContext(Dispatchers.IO) {
            operationInternal(log) { searchAgencyData(migrationBridge) }
        }
    }

    /**
     * Takes a Long and a String, which selects a different searchRouteData overload than
     * getSearchRoute's Long and nullable Long.
     */
    suspend fun getRouteFromGtfs(
        direction: Long,
        routeId: String
    ): Result2<*>? {
        val log = "[getRouteFromGtfs][routeId=${routeId}][agencyId=${direction}]"
        return withContext(Dispatchers.IO) {
            operationInternal(log) { searchRouteData(direction, routeId) }
        }
    }

    suspend fun getRoute(
        routeAgencyId: Long,
        gtfsPathString: String,
        resultType: String
    ): Result2<*>? {
        val log = "[getRoute][routeId=${gtfsPathString}]"
        return withContext(Dispatchers.IO) {
            operationInternal(log) { routeData(routeAgencyId, gtfsPathString, resultType) }
        }
    }

    suspend fun getNearby(
        userLocation: Location,
        maxDistance: Int
    ): Result2<*>? {
        val log = "[getNearby][center=${userLocation}][radiusInMeters=${maxDistance}]"
        return withContext(Dispatchers.IO) {
            operationInternal(log) { nearByData(userLocation, maxDistance) }
        }
    }

    suspend fun getStopSchedule(
        targetDate: Calendar,
        delimiterMaybe: String,
        routeCode: String,
        blockIdMaybe: String,
        week: Long,
        routeType: String,
        departureTimeLimit: Long,
        timeRange: Int
    ): Result2<*>? {
        // The message is built on every call, even though it is only read when the lookup fails.
        val log = StringBuilder()
            .append("[getStopSchedule][date=")
            .append(targetDate)
            .append("][routeId=")
            .append(delimiterMaybe)
            .append("][routeShortName=")
            .append(routeCode)
            .append("][direction=")
            .append(week)
            .append("][stopId=")
            .append(routeType)
            .append("][stopCode=")
            .append(blockIdMaybe)
            .append("][stopOccurrence=")
            .append(timeRange)
            .append("]")
            .toString()
        return withContext(Dispatchers.IO) {
            operationInternal(log) {
                // The arguments are passed in the order they were received.
                scheduleData(
                    targetDate,
                    delimiterMaybe,
                    routeCode,
                    blockIdMaybe,
                    week,
                    routeType,
                    departureTimeLimit,
                    timeRange
                )
            }
        }
    }

    suspend fun getGtfsTripDirection(
        rootNode: Long,
        sortNumber: String,
        decounterOrDepth: String
    ): Result2<*>? {
        val log = "[getGtfsTripDirection][routeId=${sortNumber}][gtfsTripId=${decounterOrDepth}]"
        return withContext(Dispatchers.IO) {
            operationInternal(log) { gtfsTripDirection(rootNode, sortNumber, decounterOrDepth) }
        }
    }

    suspend fun getSearchRoute(
        startChunk: Long,
        alignment: Long?
    ): Result2<*>? {
        // alignment may be null and is handed to the loader unchanged.
        val log = "[getSearchRoute][type=${startChunk}][agencyId=${alignment}]"
        return withContext(Dispatchers.IO) {
            operationInternal(log) { searchRouteData(startChunk, alignment) }
        }
    }

    suspend fun getSearchAgency(
        lineId: Long,
        routeKey: Long?
    ): Result2<*>? {
        // routeKey may be null and is passed straight through to searchAgencyData.
        val log = "[getSearchAgency][type=${lineId}][groupId=${routeKey}]"
        return withContext(Dispatchers.IO) {
            operationInternal(log) { searchAgencyData(lineId, routeKey) }
        }
    }

    /**
     * Lines and stops whose name (or, for a stop, its five-digit code) holds [searchText], for the
     * search's suggestions; [agencyId] is not used, the search spans every agency. A failed search
     * is logged and returned as a Failure.
     */
    suspend fun getRoutesAndStopsBySearch(
        log: String,
        agencyId: Long?,
        searchText: String,
        searchRoutes: Boolean,
        searchStops: Boolean
    ): Result2<DataResult2> = withContext(Dispatchers.IO) {
        // The search runs inside withGtfsRealm with the Realm it supplies; because the result type
        // is non-null, a null here can only come from a caught exception.
        operationInternal(log) {
            withGtfsRealm { routesAndStopsBySearch.searchRoutesAndStops(it, searchText, searchRoutes, searchStops) }
        } ?: Failure(IllegalStateException(log))
    }

    /**
     * Only Exception subclasses are caught, so Errors pass through. A loader that itself returns
     * null cannot be told apart from one that threw.
     */
    private inline fun <T> operationInternal(
        log: String,
        operation: () -> T
    ): T? = try {
        operation()
    } catch (throwable: Exception) {
        // serverLog = false keeps this failure in the local log only.
        chronoLog.logError(
            throwable = throwable,
            logMessage = log,
            serverLog = false
        )
        null
    }

    /**
     * Forwards the event to realmGtfsRepository, where getStatus observers receive it.
     */
    fun updateStatus(
        status: DbLoadingEvent,
    ) {
        realmGtfsRepository.updateStatus(status)
    }

    /**
     * Called from init, from the path observer and from getRealmInstance's retry, so it must work
     * at any point in time.
     */
    fun setupRealm() {
        // use the configured path if set, otherwise the one read at app start
        val configBuilder by lazy(RealmConfigProvider)
        val pathStore = realmConfigurationRepository.realmConfigurationDataSource
        val configRepoPath = pathStore.liveData.value
        // The stored path is loaded on every call, even when a live value exists, and runBlocking
        // blocks the calling thread, which is the main thread for the LiveData observer.
        val appStartPath = runBlocking { CurrentGtfsPathLoad(pathStore).load() }
        // For example, a live value of "/a" wins over a stored "/b"; when both are null, no
        // directory is set.
        when (val path = configRepoPath ?: appStartPath) {
            null -> {
                // keep Realm's default directory
            }

            else -> {
                val userFile = File(path)
                configBuilder.directory(userFile)
            }
        }
        // Later getDefaultInstance calls, including the ones in getRealmInstance and hasGtfsData,
        // open the database described by this configuration.
        Realm.setDefaultConfiguration(configBuilder.build())
    }
}
