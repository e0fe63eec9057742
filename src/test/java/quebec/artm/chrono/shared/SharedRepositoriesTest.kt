/*
 * Checks that the feed, card and sale-point repositories write what the backend returns into an
 * in-memory Room database, and read it back when a second client replaces the live one and every
 * call on it fails. Each test first builds a repository on graph.chronoApi, then a second one that
 * shares the same DAO but uses the offline client. The offline assertions can pass only through
 * rows that the first step stored. JUnit builds a new instance for each test, and the database is
 * closed after each one, so no rows carry over between tests.
 */
package quebec.artm.chrono.shared

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.ChronoApi
import app.booking4.BookingDetailRepository
import app.booking4.CardRepository
import app.booking4.ConfigRepository
import app.booking4.FeedRepository
import app.repository.CommunicationRepositoryImpl
import app.repository.FeedRepositoryImpl
import app.repository.RalriVioRepository
import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.domain.ActionType
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.booking4.RalriVioRepository as SalePointSource
import quebec.artm.chrono.account.AccountTestGraph
import quebec.artm.chrono.account.waitUntil
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import quebec.artm.chrono.account.offMain

/**
 * The news feed and the information cards, through their repositories with the app's Retrofit
 * client against the stand-in server and the app's Room database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedRepositoriesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The graph supplies the chronoApi client that the online repositories call; its answers fix
     * the titles, counts and ids expected below.
     */
    private val graph = AccountTestGraph(app)
    /**
     * allowMainThreadQueries lets the direct DAO reads in the assertions run on the test thread
     * inside runBlocking, which Room would otherwise refuse.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, ChronoDatabase::class.java).allowMainThreadQueries().build()

    /** A client of a server that is not there: every call fails. */
    private val offline: ChronoApi = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .callFactory(OkHttpClient())
        .build().create(ChronoApi::class.java)

    /**
     * Closing releases the in-memory database; the next test's fresh instance starts with empty
     * tables.
     */
    @After
    fun close() = database.close()

    /**
     * The offline repository shares `local` with the online one, so the matching title sets show
     * that the offline fetch falls back to the two stored rows. Sets are compared because the
     * order of stored rows is not asserted.
     */
    @Test
    fun theFeedIsKeptOnTheDeviceAndShownFromThereWhenOffline() = runBlocking {
        val local = FeedRepository(database.getFeedDao())
        val online = FeedRepositoryImpl(BookingDetailRepository(graph.chronoApi), local)

        // If the fetch returned anything other than Success, the cast throws and fails the test.
        val fetched = online.fetchFeeds() as Success
        assertEquals(listOf("Perturbation", "Nouvel horaire"), fetched.value.map { it.title })
        // Reading the DAO directly proves that the fetch wrote both items, not only that it
        // returned them.
        assertEquals(2, database.getFeedDao().getFeeds().size)

        val stored = FeedRepositoryImpl(BookingDetailRepository(offline), local).fetchFeeds() as Success
        assertEquals(fetched.value.map { it.title }.toSet(), stored.value.map { it.title }.toSet())
    }

    /**
     * refreshFeed returns the unseen count, 2 from the backend. resetFeed then sets the kept
     * timestamp to 0. The offline refresh returns 0, which is the value left by the reset, not the
     * earlier 2.
     */
    @Test
    fun theUnseenCountComesFromTheBackendAndFallsBackToTheLastOneKept() = runBlocking {
        val local = FeedRepository(database.getFeedDao())
        val online = FeedRepositoryImpl(BookingDetailRepository(graph.chronoApi), local)

        assertEquals(2L, online.refreshFeed())
        online.resetFeed()
        assertEquals(0L, online.getFeedTimestamp())
        assertEquals(0L, FeedRepositoryImpl(BookingDetailRepository(offline), local).refreshFeed())
    }

    @Test
    fun aCardMarkedReadLeavesTheListAndTheDevice() = runBlocking {
        val local = CardRepository(database.getCardDao())
        val repository = CommunicationRepositoryImpl(ConfigRepository(graph.chronoApi, app), local)

        val cards = (repository.getCommunications() as Success).value
        assertEquals(listOf(1L, 2L), cards.map { it.id })
        // The first card's first action must map to ActionType.URL, so the conversion of actions
        // is checked too, not only the ids.
        assertEquals(ActionType.URL, cards.first().actions.first().type)
        assertEquals(2, database.getCardDao().getCards().size)

        // saveCard marks card 1 read; the next two lines show that it leaves both the DAO and the
        // next listing.
        assertTrue(repository.saveCard(cards.first()) is Success)
        assertEquals(listOf(2L), database.getCardDao().getCards().map { it.id })
        assertEquals(listOf(2L), (repository.getCommunications() as Success).value.map { it.id })

        // This repository shares `local`, so its listing of [2] can only come from the row left on
        // the device.
        val offlineRepository = CommunicationRepositoryImpl(ConfigRepository(offline, app), local)
        assertEquals(listOf(2L), (offlineRepository.getCommunications() as Success).value.map { it.id })
        // Saving card 2 without the backend fails, and the row stays, so a failed save removes
        // nothing locally.
        assertTrue(offlineRepository.saveCard(cards.last()) is Failure)
        assertEquals(listOf(2L), database.getCardDao().getCards().map { it.id })
    }

    /**
     * Only constructing RalriVioRepository over the live source starts its sync; the instance is
     * dropped, and waitUntil polls the DAO until all four sale points are stored.
     */
    @Test
    fun salePointsAreSyncedOnceAndReadFromTheDevice() = runBlocking {
        val dao = database.getScheduleDao()
        val source = SalePointSource(dao, graph.chronoApi)
        RalriVioRepository(source, source)
        waitUntil { dao.getAllSalePoints().size == 4 }

        // Read as the map reads them, off the main thread, which runs the repository's sync before the read.
        val offlineRepository = RalriVioRepository(SalePointSource(dao, offline), SalePointSource(dao, offline))
        // offMain runs the read off the main thread. The offline sources can serve only the rows
        // already in the DAO, so the values below show what the sync stored.
        val points = (offMain { offlineRepository.getSalePoints().first() } as Success).value
        val park = points.first { it.id == 11L }
        // A delta of 0.0 demands exactly 45.5035.
        assertEquals(45.5035, park.location!!.latitude, 0.0)
        // Point 11 keeps one schedule per day, 0 to 6 in order, and the last one is closed all
        // day.
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6), park.schedules!!.map { it.day })
        assertTrue(park.schedules!!.last().isClosedAllDay)
        val kiosk = points.first { it.id == 12L }
        // Point 12 has no location and null or empty schedules, so the mapping must accept a sale
        // point that has neither.
        assertNull(kiosk.location)
        assertTrue(kiosk.schedules.isNullOrEmpty())
    }
}
