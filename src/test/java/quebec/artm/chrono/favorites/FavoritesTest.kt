/*
 * Exercises favourites end to end on Robolectric. Each test builds one or more FavoritesTestGraph
 * devices through device() and drives FavoritesManager. Later tests also drive the
 * FavoritesViewModel2 rows and the BookingViewModel home tab. Results are checked against the
 * server's ordered list, read through serverFavoriteIds, and the device's Room copy. Every graph
 * made is kept in graphs so that tearDown can close its in-memory database. Tests run inside
 * runBlocking, and results that land on another thread are polled with waitUntil before asserting.
 */
package quebec.artm.chrono.favorites

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.booking.BookingViewModel
import app.booking.DeleteFavoriteLambda
import app.booking.ReorderFavoriteLambda
import app.booking2.BixiErrorFactory
import app.booking2.BookingUseCase2
import app.meltario.BixiFavorite
import app.schedule2.BixiLineup
import app.schedule2.StopLineup
import app.meltario.StopFavorite
import app.meltario.UnknownFavorite
import app.result.Failure
import app.dashboard.StationListController
import app.data.ServiceSource
import app.result.Result2
import app.result.Success
import app.station2.Station
import chrono.artm.quebec.dralarix.data.model.domain.StationInfo
import favorites.FavoritesManager
import favorites.FavoritesViewModel2
import favorites.FillFavoriteFetcher
import quebec.artm.chrono.schedules.ScheduleGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData

/** Favourite stops and bike stations: the favourites manager down to the stand-in server and the device's copy. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesTest {
    private lateinit var app: Application
    /**
     * Holds every graph that device() builds during one test, so that tearDown can close each
     * database.
     */
    private val graphs = mutableListOf<FavoritesTestGraph>()

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
    }

    /**
     * JUnit makes a new instance for each test, so this closes only the databases of the test that
     * just ran.
     */
    @After
    fun tearDown() = graphs.forEach { it.database.close() }

    /** A device: its own database, the account's session, and a favourites manager over them. */
    private fun device(): Pair<FavoritesTestGraph, FavoritesManager> =
        FavoritesTestGraph(app).also { graphs += it }.let { it to it.favorites }

    /**
     * An entry's id is its "arretID" when present, otherwise its "stationID". An entry with
     * neither key throws, failing the test. The server's order is kept, so assertions compare
     * order as well as content.
     */
    private fun FavoritesTestGraph.serverFavoriteIds() = serverFavorites()
        .map { it.get("arretID")?.asString ?: it.get("stationID").asString }

    @Test
    fun favouritesFollowTheAccountToAnotherDevice() = runBlocking {
        val (phone, manager) = device()
        manager.addFavoriteByRoute("STL", "42", "42", "S100", "51001", "0")
        manager.addFavorite("station-7")
        // The server is expected to list favourites in the order they were added, the stop before
        // the station.
        assertEquals(listOf("S100", "station-7"), phone.serverFavoriteIds())

        // Another device of the same account gets them when the session loads the account's profile.
        val (tablet, other) = device()
        // The second device's manager has added nothing itself. Only this profile refresh of its
        // session gives it the account's favourites, and loadedLiveData turning true marks that
        // load as done.
        tablet.account.sessionManager.refreshProfile()
        waitUntil { other.loadedLiveData.value == true }

        // The cast to Success throws if the result is a Failure, failing the test.
        val favorites = (other.getFavorites() as app.result.Success).value as List<*>
        assertEquals("S100", (favorites[0] as StopFavorite).stopId)
        assertEquals("station-7", (favorites[1] as BixiFavorite).stationId)
        // The device copy keeps stops and bike stations in separate DAO queries, so each is
        // checked apart.
        assertEquals(listOf("S100"), tablet.database.getFavoriteDao().getStopFavorites().map { it.stopId })
        assertEquals(listOf("station-7"), tablet.database.getFavoriteDao().getBixiFavorites().map { it.stationId })
    }

    @Test
    fun reorderAndDeleteFavourites() = runBlocking {
        val (phone, manager) = device()
        manager.addFavoriteByRoute("STL", "42", "42", "S100", "51001", "0")
        manager.addFavoriteByRoute("STL", "55", "55", "S101", "51002", "1")
        manager.addFavorite("station-7")
        // The !! fails the test if the second stop can't be found by its route arguments.
        val stop = manager.findFavoriteByRoute("STL", "55", "S101", "1")!!

        // Moving the second stop (S101) to index 0 turns S100, S101, station-7 into S101, S100,
        // station-7. The indexes are expected to be renumbered to a gapless 0, 1, 2.
        manager.moveFavorite(stop.id, 0)
        assertEquals(listOf("S101", "S100", "station-7"), phone.serverFavoriteIds())
        assertEquals(listOf(0L, 1L, 2L), (manager.favoritesLiveData.value as app.result.Success).value.map { it.index })

        manager.removeFavorite(manager.findFavoriteByContentId("station-7"))
        assertEquals(listOf("S101", "S100"), phone.serverFavoriteIds())
        assertEquals(null, manager.findFavoriteByContentId("station-7"))
    }

    @Test
    fun aMoveOrDeleteOfAnUnknownFavouriteFailsWithoutAskingTheBackend() = runBlocking {
        val (phone, manager) = device()
        manager.addFavorite("station-7")
        val id = manager.findFavoriteByContentId("station-7")!!.id

        // With one favourite, 0 is the only valid index, so index 1 fails. The id plus 100 matches
        // no favourite. An UnknownFavorite fails even though it carries a real id. The server list
        // must stay unchanged after all four calls.
        assertTrue(manager.moveFavorite(id, 1) is Failure)
        assertTrue(manager.moveFavorite(id + 100, 0) is Failure)
        assertTrue(manager.removeFavoriteById(id + 100) is Failure)
        assertTrue(manager.removeFavorite(UnknownFavorite(id, 0)) is Failure)
        assertEquals(listOf("station-7"), phone.serverFavoriteIds())
    }

    /** The bike-share stations of the backend (none is live here). */
    private val noStations = object : ServiceSource {
        // Both lookups answer with an empty success, so no bike-share station ever has live data.
        override suspend fun getStationFromLocal(stationId: String): Result2<List<StationInfo>> = Success(emptyList())
        override suspend fun getStationsByIds(rootStationId: String, stationIds: List<String>): Result2<List<Station>> = Success(emptyList())
    }

    @Test
    fun aFavouriteWhoseLineTheScheduleNoLongerHasIsDropped() = runBlocking {
        val schedule = ScheduleGraph(app)
        val (graph, _) = device()
        val rows = FavoritesViewModel2(app, graph.favorites, FillFavoriteFetcher(schedule.repository),
            StationListController(noStations, graph.config), schedule.realtime)
        // The schedule is expected to have no line "999", so this favourite can't be filled.
        graph.favorites.addFavoriteByRoute("STL", "999", "999", "S100", "51001", "0")

        // The drop happens asynchronously after the fetch, so the test polls until the manager no
        // longer finds the favourite.
        rows.batchSyncFetch()
        waitUntil { graph.favorites.findFavoriteByRoute("STL", "999", "S100", "0") == null }

        // The row is expected to be gone both from the view model's list and from the server.
        assertEquals(emptyList<Any>(), rows.favoritesFK2.value)
        assertEquals(emptyList<Any>(), graph.serverFavorites())
    }

    @Test
    fun theHomeTabReordersAndDeletesItsRows() = runBlocking {
        val schedule = ScheduleGraph(app)
        val (graph, manager) = device()
        manager.addFavoriteByRoute("STL", "42", "42", "S100", "51001", "0")
        manager.addFavorite("station-7")
        val rows = FavoritesViewModel2(app, manager, FillFavoriteFetcher(schedule.repository),
            StationListController(noStations, graph.config), schedule.realtime)
        // The tab books nothing here: its bike unlock is the bike-share part's (BookingUseCase).
        val noUnlock = object : BookingUseCase2 {
            override val bixiErrorFactory = BixiErrorFactory(app)
            // Both booking calls throw IllegalStateException if reached, so any booking attempt
            // fails the test.
            override suspend fun checkProfile() = error("not reached")
            override suspend fun requestBooking(stationCode: String) = error("not reached")
        }
        val homeTab = BookingViewModel(app, rows, manager, noUnlock)
        val shown = mutableListOf<Any?>()
        // observeForever records every value the tab posts, nulls included, in the order posted.
        homeTab.errors.observeForever { shown += it }
        waitUntil { homeTab.lineups.value?.size == 2 }

        // A drag ends: the moved row is saved at its new place.
        ReorderFavoriteLambda(homeTab, homeTab.lineups.value!![1], 0)()
        // Row 1 (station-7) moved to index 0 turns S100, station-7 into station-7, S100. The
        // server is checked right after the call returns.
        assertEquals(listOf("station-7", "S100"), graph.serverFavoriteIds())
        // The lineups refresh later, so the test waits until the bike row is first.
        waitUntil { homeTab.lineups.value!![0] is BixiLineup }

        // A swipe deletes the row and confirms it; the same row a second time fails and the tab says so.
        val stop = homeTab.lineups.value!![1] as StopLineup
        DeleteFavoriteLambda(homeTab, stop)()
        assertEquals(listOf("station-7"), graph.serverFavoriteIds())
        waitUntil { shown.isNotEmpty() }
        // The first delete posts only the confirmation string.
        assertEquals(listOf<Any?>(R.string.favorite_delete_confirmation), shown)
        waitUntil { homeTab.lineups.value!!.size == 1 }
        DeleteFavoriteLambda(homeTab, stop)()
        // The second delete of a row already removed appends FAVORITE_REMOVE_ERROR and then a null
        // value.
        assertEquals(listOf(R.string.favorite_delete_confirmation, ErrorData.FAVORITE_REMOVE_ERROR, null), shown)
    }
}
