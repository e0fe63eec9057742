/*
 * Keeps detached in-memory copies of Realm rows for one stop and agency, read from a Realm file
 * whose directory can change at runtime. The init block starts two coroutines on the main
 * dispatcher: one runs RealmConfigInitializer, the other watches the stored traffic directory path
 * and rebuilds the configuration for it. refreshCache opens a Realm with the current configuration
 * and, when the cached stop/agency key differs, reloads the four lists. configuration must be set
 * before isRealmReadable, getRealm or refreshCache runs, or the lateinit access throws.
 */
package app.repo

import android.content.Context
import app.data2.GtfsPathStoreHolder
import app.logging.RemoteLogger
import traffic.DayPeriod
import traffic.ServiceCalendar
import traffic.StopTraffic
import traffic.TripTime
import chrono.artm.quebec.realm_client.realm.PredictiveTrafficModule
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.exceptions.RealmError
import io.realm.exceptions.RealmFileException
import io.realm.exceptions.RealmMigrationNeededException
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PredictiveTrafficCache @Inject constructor(
    context: Context,
    private val chronoLog: RemoteLogger,
    val realmConfigurationRepository: GtfsPathStoreHolder
) : PredictiveTrafficRepository, CoroutineScope {

    /**
     * Coroutines launched from init run on the main thread, so the directory watcher reassigns the
     * configuration and caches there.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    internal lateinit var configuration: RealmConfiguration

    /**
     * Each cache pairs the "stopCode-agencyId" key it was filled for with its rows; an empty key
     * marks it as not loaded.
     */
    private var _predictionsByStop: Pair<String, List<RealmModel>> = Pair("", listOf())

    private var _routesByStop: Pair<String, List<RealmModel>> = Pair("", listOf())

    private var _agencyCache: Pair<String, List<RealmModel>> = Pair("", listOf())

    private var _alertsCache: Pair<String, List<RealmModel>> = Pair("", listOf())

    init {
        launch {
            RealmConfigInitializer(context, this@PredictiveTrafficCache)()
        }

        launch {
            // collectLatest cancels handling of an older path as soon as a newer value arrives.
            realmConfigurationRepository.realmConfigurationDataSource.configEntityProvider.observeKey("CURRENT_TRAFFIC_DIRECTORY_PATH_KEY").collectLatest {
                // A new non-empty data directory is opened from now on and clears every key, so the next refreshCache
                // reloads from the new files. A null or empty value keeps the current rows.
                if (it?.isNotEmpty() == true) {
                    // The directory comes from the observed value, while file name, module and
                    // schema version come from createConfiguration.
                    configuration = createConfiguration(this@PredictiveTrafficCache).directory(File(it)).build()
                    _predictionsByStop = Pair("", listOf())
                    _routesByStop = Pair("", listOf())
                    _agencyCache = Pair("", listOf())
                    _alertsCache = Pair("", listOf())
                }
            }
        }
    }

    override fun isRealmReadable(): Boolean {
        return try {
            // Opening and at once closing an instance is enough to raise file, migration or Realm
            // errors, which the catches below turn into false.
            safeRealmOpen {  }
            true  // Realm initialized, so it's readable and not corrupted
        } catch (e: RealmFileException) {
            false // Realm file is corrupted or inaccessible
        } catch (e: RealmMigrationNeededException) {
            false // Needs migration
        } catch (e: RealmError) {
            false
        }
    }

    /**
     * Unlike safeRealmOpen, the returned instance stays open and the caller must close it.
     */
    override fun getRealm(): Realm = Realm.getInstance(configuration)

    private fun safeRealmOpen(action: (Realm) -> Unit) {
        // use closes the instance after action returns, even when action throws.
        Realm.getInstance(configuration).use { realm ->
            action(realm)
        }
    }

    override fun refreshCache(stopCode: Int, agencyId: Int) {
        safeRealmOpen { realm ->
            val cacheKey = "$stopCode-$agencyId"
            // Reload when any cache is empty or was filled for another stop/agency pair
            val cacheRequired = _predictionsByStop.first.isNullOrEmpty()
                    || _routesByStop.first.isNullOrEmpty()
                    || _agencyCache.first.isNullOrEmpty()
                    || _alertsCache.first.isNullOrEmpty()
                    || _predictionsByStop.first != cacheKey

            if (cacheRequired) {
                val predictionsByStopTmp = mutableListOf<RealmModel>()
                val routesByStopTmp = mutableListOf<RealmModel>()
                val agencyCacheTmp = mutableListOf<RealmModel>()
                val alertsCacheTmp = mutableListOf<RealmModel>()
                // Rows are copied with copyFromRealm so they stay usable after this instance is
                // closed at the end of safeRealmOpen.
                val predictions = realm.where(TripTime::class.java)
                    .equalTo("stopId", stopCode)
                    .findAll();
                predictions.forEach { predictionItem ->
                    val treeModel = realm.copyFromRealm(predictionItem)
                    predictionsByStopTmp.add(treeModel)
                }
                val routes = realm.where(DayPeriod::class.java)
                    .equalTo("stopId", stopCode)
                    .findAll();
                routes.forEach { routeItem ->
                    val treeModel = realm.copyFromRealm(routeItem)
                    routesByStopTmp.add(treeModel)
                }
                val agency = realm.where(ServiceCalendar::class.java)
                    .equalTo("agencyId", agencyId)
                    .findAll();
                agency.forEach { agencyItem ->
                    val treeModel = realm.copyFromRealm(agencyItem)
                    agencyCacheTmp.add(treeModel)
                }
                // StopTraffic rows are not filtered, so this cache holds the whole table whatever
                // the stop or agency.
                val alerts = realm.where(StopTraffic::class.java).findAll();
                alerts.forEach { alertItem ->
                    val treeModel = realm.copyFromRealm(alertItem)
                    alertsCacheTmp.add(treeModel)
                }
                // The four fields are replaced only after every query has run, so a query that
                // throws leaves the previous caches and keys in place.
                _predictionsByStop = Pair("$stopCode-$agencyId", predictionsByStopTmp)
                _routesByStop = Pair("$stopCode-$agencyId", routesByStopTmp)
                _agencyCache = Pair("$stopCode-$agencyId", agencyCacheTmp)
                _alertsCache = Pair("$stopCode-$agencyId", alertsCacheTmp)
            }
        }
    }

    companion object {
        /**
         * Returns a builder with no directory set; callers add the directory and call build.
         */
        fun createConfiguration(cache: PredictiveTrafficCache): RealmConfiguration.Builder =
            RealmConfiguration.Builder()
                .name("predictiveTraffic_gtfs.realm")
                .modules(PredictiveTrafficModule())
                .schemaVersion(1L)
    }
}
