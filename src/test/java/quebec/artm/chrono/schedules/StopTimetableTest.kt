package quebec.artm.chrono.schedules

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.booking4.ChronoApiHolder2
import app.config.PreferenceRepository
import app.repository.FavoriteRepositoryImpl
import app.review.prompt.ReviewPromptManager
import app.schedule2.StopScheduleData
import app.schedule2.StopScheduleData.DataType
import app.settings.AppPreferences
import com.google.common.eventbus.EventBus
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import favorites.FavoritesManager
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.data.TrafficCalculationType
import quebec.artm.chrono.favorites.FavoritesTestGraph
import stopschedule.StopScheduleViewModel
import app.booking4.FavoriteRepository as LocalFavorites

/**
 * A stop's timetable through its view model (as the view-model module builds it): the day's
 * departures, their real time, the following days, and adding the stop to the favourites.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopTimetableTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private val zone: TimeZone = TimeZone.getDefault()

    init {
        // The device is in the transit region, as the app's users are.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Montreal"))
    }

    private val graph = ScheduleGraph(app)
    private val favorites = FavoritesTestGraph(app)
    private val preferences = AppPreferences(app)
    private val manager = FavoritesManager(
        FavoriteRepositoryImpl(ChronoApiHolder2(favorites.chronoApi), LocalFavorites(favorites.database.getFavoriteDao())),
        favorites.account.sessionManager, favorites.account.analytics,
        ReviewPromptManager(preferences, ConfigRepositoryImpl(SharedPrefsConfigRepository(preferences,
            PreferenceRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "sched${System.nanoTime()}.preferences_pb") })))),
    )
    private val timetable = StopScheduleViewModel(app, graph.repository, graph.realtime, EventBus(), graph.supportAgencies, manager, graph.analytics, graph.log)

    @After
    fun tearDown() {
        graph.realtime.stop()
        favorites.database.close()
        TimeZone.setDefault(zone)
    }

    private fun rows() = timetable.scheduleItemsLive.value.orEmpty().filterNotNull()

    /** The departures' times of the day whose header is at [header], up to the next header. */
    private fun List<StopScheduleData>.day(header: Int) =
        drop(header + 1).takeWhile { it.dataType != DataType.HEADER }.map { it.schedule }

    @Test
    fun aStopShowsTheDaysDeparturesThenTheirRealTimeThenTheFollowingDays() {
        // Place du Marché on line 42 towards Boulevard Nord.
        timetable.initialize(1L, "42", "42", DirectionType.OUTBOUND, "S101", "51002", 1, false)
        graph.waitFor { rows().isNotEmpty() }

        assertEquals(app.getString(R.string.today), rows().first().schedule)
        // The direction's head sign, with its compass point in the device's language (English here).
        assertEquals("Boulevard North", timetable.favoritesLive.get())
        assertEquals("S101", timetable.selectedStop.value?.gtfsStopId)
        // STL's departures take alerts (its positions aren't followed): the alert bell shows.
        assertEquals(true, timetable.mapModeLive.get())

        // Real time (STL's trips are followed) replaces the day's planned departures by its passages.
        val passages = graph.realtimeApi.getStopTripInfos("STL", "42", "S101", "0").execute().body()!!.response.data.single()
        graph.waitFor { rows().any { it.isRealtime } || rows().day(0) == passages.trips.map { it.time } }
        assertEquals(passages.trips.map { it.time }, rows().day(0))

        // Scrolling on: the next day's departures follow, from the trip past midnight on.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        timetable.launch { timetable.loadMore(tomorrow) }
        graph.waitFor { rows().count { it.dataType == DataType.HEADER } == 2 }
        val next = rows().indexOfLast { it.dataType == DataType.HEADER }
        assertEquals(listOf("00:05") + (5..23).map { "%02d:05".format(it) }, rows().day(next))
    }

    @Test
    fun aVehiclesTrafficLeavesTheFollowingDaysRowsOfItsTripAsTheyAre() {
        // Quai Est on RTL's line 1: a frequency service, the same trip each day, whose vehicles RTL reports.
        timetable.initialize(2L, "1", "1", DirectionType.OUTBOUND, "R201", "52002", 1, false)
        graph.waitFor { rows().any { it.traffic?.trafficCalculationType == TrafficCalculationType.REAL_TIME } }

        timetable.launch { timetable.loadMore(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }) }
        graph.waitFor { rows().count { it.dataType == DataType.HEADER } == 2 }
        val next = rows().indexOfLast { it.dataType == DataType.HEADER }
        assertTrue(rows().drop(next).all { it.scheduleSimpleDate == rows()[next].scheduleSimpleDate })
    }

    @Test
    fun theStopIsAddedToTheFavourites() {
        timetable.initialize(1L, "42", "42", DirectionType.OUTBOUND, "S101", "51002", 1, false)
        graph.waitFor { timetable.selectedRoute.get() != null }

        timetable.addFavorite()
        graph.waitFor { timetable.stopsLive.value != null }

        assertEquals(R.string.favorite_add_confirmation, timetable.stopsLive.value)
        assertTrue(favorites.serverFavorites().any { it.get("arretID")?.asString == "S101" })
    }
}
