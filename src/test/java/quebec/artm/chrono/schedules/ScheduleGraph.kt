package quebec.artm.chrono.schedules

import analytics2.AnalyticsTracker
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsService
import app.api.ChronoApi
import app.api.FileApi
import app.api.RealtimeApi
import app.config.PreferenceRepository
import app.data2.GtfsPathStore
import app.data2.GtfsPathStoreHolder
import app.data2.TransitRepository
import app.flags.LocationDefaults
import app.logging.LogEntry
import app.logging.RemoteLogger
import app.realtime.RealtimeUpdater
import app.repo.PredictiveTrafficCache
import app.repository.LogRepository
import app.repo.TransitRepository as GtfsRepositoryImpl
import app.review.prompt.SupportAgencies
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
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.io.File
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * The lines and stops part as the app's graph joins it: the schedule database installed (from the
 * stand-in server's transit data) where the path store points, the repository over its loaders,
 * and the backend clients against the stand-in server.
 */
class ScheduleGraph(val app: Application) {
    init {
        StandInServer.startForApp()
        // The framework's clock (DateUtils "today" ...) reads the time of day as the app's own code does.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    val log = RemoteLogger(object : LogRepository {
        override suspend fun uploadLog(entry: LogEntry) {}
        override suspend fun uploadPendingLogs() {}
    })
    val events = mutableListOf<AnalyticsEvent>()
    val analytics = AnalyticsTracker(object : AnalyticsService {
        override fun logEvent(event: AnalyticsEvent, vararg params: AnalyticParameter) { events += event }
    })

    private val retrofit = Retrofit.Builder().baseUrl(LocationDefaults(app).baseUrl)
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create()).build()
    val chronoApi: ChronoApi = retrofit.create(ChronoApi::class.java)
    val realtimeApi: RealtimeApi = retrofit.create(RealtimeApi::class.java)
    val fileApi: FileApi = retrofit.create(FileApi::class.java)
    val realtime = RealtimeUpdater(realtimeApi).apply { started = true }

    private val paths = GtfsPathStore(PreferenceRepository(PreferenceDataStoreFactory.create {
        File(app.filesDir, "RealmConfig-${UUID.randomUUID()}.preferences_pb")
    })).apply { liveData.value = File(ScheduleFixture.install(app).path).parent }
    private val gtfs = GtfsRepositoryImpl(log)
    private val traffic = PredictiveTrafficCache(app, log, GtfsPathStoreHolder(paths))
    val repository = TransitRepository(
        app, log, gtfs, traffic, GtfsPathStoreHolder(paths),
        DepartureScheduler(gtfs, traffic), TripNameLoader(gtfs), RouteAgencyLoader(gtfs), RouteDataLoader(gtfs),
        RouteDataLoader2(gtfs), DepartureFinder(gtfs, traffic), RouteDetailsLoader(gtfs), NearbyRoutesLoader(gtfs),
        StopRouteResolver(gtfs), RouteStopSearch(gtfs), TripIdFinder(gtfs), HeadsignLoader(gtfs),
    )

    /** What the backend says each agency's real time supports, as MainActivity fills it at start. */
    val supportAgencies = SupportAgencies().apply {
        val agencies = chronoApi.getSupportAgencies().execute().body()!!.agencyResponse!!
        scheduleUpdateAgencies += agencies.filter { it.supportScheduleUpdate }.map { it.code }
        positioningAgencies += agencies.filter { it.supportPositionning }.map { it.code }
        supportAlertAgencies += agencies.filter { it.supportAlerts }.map { it.code }
        loaded = true
    }

    /** Runs the main looper until [done] holds (the screens' coroutines and real time land there). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
