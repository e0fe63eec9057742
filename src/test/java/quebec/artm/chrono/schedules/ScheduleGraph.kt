package quebec.artm.chrono.schedules

import analytics2.AnalyticsTracker
import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsService
import app.api.ChronoApi
import app.api.FileApi
import app.api.RealtimeApi
import app.booking4.ChronoApiProvider
import app.dashboard.TrafficDataUseCase
import app.injection.ViewModelFactory
import app.repository.TrafficRepository
import app.traffic.TrafficIconAdapter
import app.traffic.TrafficInfoDialog
import app.traffic.TrafficInfoViewModel
import javax.inject.Provider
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
import app.transporttypes.TransportTypesFragment
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.io.File
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment
import quebec.artm.chrono.start.ThemedHost
import quebec.artm.chrono.ui.main.MainFragment
import quebec.artm.chrono.ui.route.RouteFragment
import quebec.artm.chrono.ui.searchRoute.SearchRouteFragment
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

    val log = silentLog()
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

    val repository = transitRepository(app, log)

    /** What the backend says each agency's real time supports, as MainActivity fills it at start. */
    val supportAgencies = SupportAgencies().apply {
        val agencies = chronoApi.getSupportAgencies().execute().body()!!.agencyResponse!!
        scheduleUpdateAgencies += agencies.filter { it.supportScheduleUpdate }.map { it.code }
        positioningAgencies += agencies.filter { it.supportPositionning }.map { it.code }
        supportAlertAgencies += agencies.filter { it.supportAlerts }.map { it.code }
        loaded = true
    }

    /** The crowding glossary sheet's members, as the app's graph injects them. */
    fun inject(sheet: TrafficInfoDialog) {
        sheet.mViewModelFactory = ViewModelFactory(mapOf(TrafficInfoViewModel::class.java to Provider {
            TrafficInfoViewModel(app, TrafficDataUseCase(TrafficRepository(ChronoApiProvider(chronoApi))))
        }))
        sheet.trafficIconAdapter = TrafficIconAdapter()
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

/** A remote logger that keeps nothing. */
fun silentLog() = RemoteLogger(object : LogRepository {
    override suspend fun uploadLog(entry: LogEntry) {}
    override suspend fun uploadPendingLogs() {}
})

/** The lines and stops repository over its loaders, on the schedule database installed (from the stand-in's transit data) where the path store points. */
fun transitRepository(app: Application, log: RemoteLogger): TransitRepository {
    val paths = GtfsPathStore(PreferenceRepository(PreferenceDataStoreFactory.create {
        File(app.filesDir, "RealmConfig-${UUID.randomUUID()}.preferences_pb")
    })).apply { liveData.value = File(ScheduleFixture.install(app).path).parent }
    val gtfs = GtfsRepositoryImpl(log)
    val traffic = PredictiveTrafficCache(app, log, GtfsPathStoreHolder(paths))
    // As at the app's start, the crowding database's settings are read (on the main thread) before a timetable asks for them.
    waitUntil { runCatching { traffic.isRealmReadable() }.isSuccess }
    return TransitRepository(
        app, log, gtfs, traffic, GtfsPathStoreHolder(paths),
        DepartureScheduler(gtfs, traffic), TripNameLoader(gtfs), RouteAgencyLoader(gtfs), RouteDataLoader(gtfs),
        RouteDataLoader2(gtfs), DepartureFinder(gtfs, traffic), RouteDetailsLoader(gtfs), NearbyRoutesLoader(gtfs),
        StopRouteResolver(gtfs), RouteStopSearch(gtfs), TripIdFinder(gtfs), HeadsignLoader(gtfs),
    )
}

/** The main screen's sheet: a navigation host on the sheet's graph, which opens on the home sheet. */
class SheetHost : ThemedHost() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, NavHostFragment.create(R.navigation.nav_graph_main), "sheet").commitNow()
        }
    }
}

/** The sheet ([SheetHost]) on the installed schedule database; the device at [location] ("lat,lng") if named, its location let. */
fun openSheet(location: String? = null): NavHostFragment {
    location?.let { System.setProperty("chrono.location", it) }
    val host = Robolectric.buildActivity(SheetHost::class.java).setup().get()
    if (location != null) shadowOf(host.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    ScheduleFixture.install(host.application)
    return host.supportFragmentManager.findFragmentByTag("sheet") as NavHostFragment
}

/** The names its rows show (a line's stops, the agencies, the modes), the list laid out. */
fun RecyclerView.names(): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    measure(0, 0); layout(0, 0, 1080, 2400)
    return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.item_name)?.text?.toString()
        ?: getChildAt(it).findViewById<TextView>(R.id.transport_type_textView).text.toString() }
}

/** The short names of a list of lines. */
fun RecyclerView.shortNames() = names().indices.map { getChildAt(it).findViewById<TextView>(R.id.short_name).text.toString() }

/** From the home sheet: the transport types tab, the buses, [agency], then [line] (its short name). */
fun openLine(sheet: NavHostFragment, agency: String, line: String): RouteFragment {
    val home = sheet.childFragmentManager.primaryNavigationFragment as MainFragment
    home.binding!!.tabs.transportTypeTab.performClick()
    fun tab() = home.childFragmentManager.findFragmentByTag("f1") as? TransportTypesFragment
    waitUntil { tab()?.view != null }
    // MainActivity hands the sheet's navigation to the navigator.
    tab()!!.navigator.bottomSheetNavController = sheet.navController
    val modes = tab()!!.requireView().findViewById<RecyclerView>(R.id.transport_types_list)
    waitUntil { modes.names().isNotEmpty() }
    modes.getChildAt(0).performClick()
    waitUntil { sheet.childFragmentManager.primaryNavigationFragment is SearchRouteFragment }
    val list = (sheet.childFragmentManager.primaryNavigationFragment as SearchRouteFragment).binding!!.resultsList
    waitUntil { agency in list.names() }
    list.getChildAt(list.names().indexOf(agency)).performClick()
    waitUntil { line in list.shortNames() }
    list.getChildAt(list.shortNames().indexOf(line)).performClick()
    waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? RouteFragment)?.binding != null }
    return sheet.childFragmentManager.primaryNavigationFragment as RouteFragment
}

/** Line 42's stops from the home sheet, then Place du Marché's timetable (towards Boulevard Nord). */
fun openPlaceDuMarche(sheet: NavHostFragment): StopScheduleFragment {
    val line = openLine(sheet, "Transport de l'île", "42")
    waitUntil { line.binding!!.list.names() == listOf("Station Centre", "Place du Marché", "Boulevard Nord") }
    line.binding!!.list.getChildAt(1).performClick()
    waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? StopScheduleFragment)?.binding != null }
    return sheet.childFragmentManager.primaryNavigationFragment as StopScheduleFragment
}
