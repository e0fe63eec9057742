/*
 * Tests the home-screen widget on Robolectric. WidgetTestApp is the application, and its injector
 * gives ChronoWidgetProvider its analytics. The first test builds rows from FavoritesViewModel2
 * over a favourites graph and a schedule graph, then hands them to LineupWidgetFactory. Each
 * RemoteViews row is checked both as inflated views and through its tap fill-in intent, which is
 * read by reflection. The second test calls onUpdate, advances the main looper, and feeds each
 * timed broadcast back into onReceive to walk the refresh cycle.
 */
package quebec.artm.chrono.favorites

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import analytics2.AnalyticsTracker
import app.dashboard.StationListController
import app.data.ServiceSource
import app.result.Result2
import app.result.Success
import app.station2.Station
import app.widget.LineupWidgetFactory
import chrono.artm.quebec.dralarix.data.model.domain.StationInfo
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import favorites.FavoritesViewModel2
import favorites.FillFavoriteFetcher
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.schedules.ScheduleGraph
import quebec.artm.chrono.widget.ChronoWidgetProvider

/** The app's injector as the widget's provider reaches it (dagger-android): it hands the provider its analytics. */
class WidgetTestApp : Application(), HasAndroidInjector {
    /**
     * The safe cast skips any target that isn't a ChronoWidgetProvider, so only the provider gets
     * analytics.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        (target as? ChronoWidgetProvider)?.analytics = AnalyticsTracker(app.analytics.AnalyticsTracker(app.analytics2.Loggers(emptyMap()), app.analytics.AnalyticsDataProvider(this)))
    }
}

/** The home-screen widget: its rows from the favourites and the schedule database, its refresh cycle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetTestApp::class)
class WidgetTest {
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()

    /** The bike-share stations of the backend (no station is live here). */
    private val stations = object : ServiceSource {
        // Empty answers mean no station is live, so a bike row shows its no-station layout.
        override suspend fun getStationFromLocal(stationId: String): Result2<List<StationInfo>> = Success(emptyList())
        override suspend fun getStationsByIds(rootStationId: String, stationIds: List<String>): Result2<List<Station>> = Success(emptyList())
    }

    /**
     * Each call inflates a fresh view tree, so repeated calls don't share views.
     */
    private fun RemoteViews.show(): View = apply(app, FrameLayout(app))

    /** The intent a tap on the row ([R.id.widget_item]) adds to the widget's template (the row's fill-in intent). */
    private fun RemoteViews.tap(): Intent {
        // Searches the class and then each superclass for the first declared field with this name,
        // opens it, and reads it. If no class has the field, firstNotNullOf throws.
        fun Any.field(name: String): Any? = generateSequence(javaClass as Class<*>?) { it.superclass }
            .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
            .apply { isAccessible = true }.get(this)
        // single requires exactly one click action among the RemoteViews' actions, otherwise it
        // throws.
        val click = (field("mActions") as List<*>).single { it!!.javaClass.simpleName == "SetOnClickResponse" }!!
        // The click must be bound to the row's root view.
        assertEquals(R.id.widget_item, click.field("mViewId"))
        return click.field("mResponse")!!.field("mFillIntent") as Intent
    }

    @Test
    fun theWidgetListsTheFavouriteStopsNextDeparturesAndBikeStations() = runBlocking {
        val schedule = ScheduleGraph(app)
        val graph = FavoritesTestGraph(app)
        graph.favorites.addFavoriteByRoute("STL", "42", "42", "S100", "51001", "0")
        graph.favorites.addFavorite("station-7")
        val rows = FavoritesViewModel2(app, graph.favorites, FillFavoriteFetcher(schedule.repository),
            StationListController(stations, graph.config), schedule.realtime)
        // Rows are read straight from the factory, so an empty intent is passed.
        val factory = LineupWidgetFactory(app, rows, Intent())

        factory.onDataSetChanged()
        // Rows fill asynchronously, so the test waits for one stop row and one bike row.
        waitUntil { factory.count == 2 }

        val stop = factory.getViewAt(0)
        assertEquals("Station Centre", stop.show().findViewById<TextView>(R.id.stop_name).text.toString())
        assertEquals("42", stop.show().findViewById<TextView>(R.id.tv_route).text.toString())
        // The row's first time is the stop's next departure in the schedule database, when the day still has one.
        val next = FillFavoriteFetcher(schedule.repository).fetchFillFavorite("STL", "42", "S100", 0)!!.schedules.firstOrNull()
        val shown = stop.show()
        if (next == null) {
            assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.no_schedule_layout).visibility)
        } else {
            assertEquals(next.schedule, shown.findViewById<TextView>(R.id.tv_schedule1).text.toString())
        }
        val open = stop.tap()
        // The tap opens schedules with the favourite's route id "42", short name "42", stop id
        // "S100" and stop code "51001".
        assertEquals("SCHEDULES", open.getStringExtra("KEY_EXTRA_GO_TO"))
        assertEquals("42", open.getStringExtra("KEY_EXTRA_GTFS_ROUTE_ID"))
        assertEquals("42", open.getStringExtra("KEY_EXTRA_ROUTE_SHORT_NAME"))
        assertEquals("S100", open.getStringExtra("KEY_EXTRA_GTFS_STOP_ID"))
        assertEquals("51001", open.getStringExtra("KEY_EXTRA_STOP_CODE"))

        val bike = factory.getViewAt(1)
        assertEquals(View.VISIBLE, bike.show().findViewById<View>(R.id.no_station_layout).visibility)
        // The bike row's tap opens bike-share on the favourite's station id.
        assertEquals("BIXI", bike.tap().getStringExtra("KEY_EXTRA_GO_TO"))
        assertEquals("station-7", bike.tap().getStringExtra("KEY_EXTRA_STATION_ID"))
        // This test builds its graph without a tearDown, so it closes the database itself.
        graph.database.close()
    }

    @Test
    fun theWidgetRefreshesOnItsAlarm() {
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(ChronoWidgetProvider::class.java, R.layout.widget_lineup)
        val provider = ChronoWidgetProvider()
        val broadcasts = shadowOf(app)

        // The update sets the list's adapter (WidgetService) and starts the cycle: refresh in 15 s,
        // then the last-updated step 5 s later, then the next update 5 minutes after that.
        provider.onUpdate(app, manager, intArrayOf(id))
        // Each pair is the delay in seconds since the previous broadcast was handled, and the
        // action expected then: 15 s, 5 s, then 300 s.
        val expected = listOf(15L to "ACTION_START_REFRESH", 5L to "ACTION_SETUP_LAST_UPDATED", 300L to AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        for ((seconds, action) in expected) {
            broadcasts.clearBroadcastIntents()
            // Advancing one second short of the delay must show no broadcast of that action. One
            // more second must show exactly one.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(seconds - 1, TimeUnit.SECONDS)
            assertTrue(broadcasts.broadcastIntents.none { it.action == action })
            shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            val sent = broadcasts.broadcastIntents.single { it.action == action }
            assertEquals(id, sent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
            assertEquals(ComponentName(app, ChronoWidgetProvider::class.java), sent.component)
            // Handing the broadcast to the provider schedules the next step, so the following
            // delay counts from here.
            provider.onReceive(app, sent)
        }
    }
}
