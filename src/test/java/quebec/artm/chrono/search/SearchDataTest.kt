package quebec.artm.chrono.search

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.ChronoApi
import app.booking4.ChronoClientConfig
import app.booking4.LanguageSettings
import app.dashboard.GetHistoryUseCase
import app.datasource.NetworkPlaceDataSource
import app.meltario.History
import app.repository.HistoryRepository2
import app.repository.SuggestionApi
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.booking4.HistoryRepository as LocalHistorySource
import quebec.artm.chrono.start.standInChronoApi

/** The search's data: place suggestions and places from the backend (the stand-in), the history on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchDataTest {
    private lateinit var app: Application
    private lateinit var api: ChronoApi
    private lateinit var database: ChronoDatabase

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        api = standInChronoApi(app)
        database = Room.databaseBuilder(app, ChronoDatabase::class.java, "search-test.db").allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        database.close()
    }

    @Test
    fun typedTextGivesThePlacesAndStopsThatHoldIt() = runBlocking {
        val result = SuggestionApi(ChronoClientConfig(app, api)).suggestions("centr")

        val found = (result as Success).value.map { it.name.ifEmpty { it.address } }
        assertEquals(
            setOf("Parc Central", "Bibliothèque centrale", "1000 rue Centrale", "Station Centre", "Station Centre Sud", "Gare Centrale"),
            found.toSet()
        )
    }

    @Test
    fun aPointOnTheMapGivesTheNearestPlace() = runBlocking {
        val places = NetworkPlaceDataSource(LanguageSettings(app, api))

        val street = (places.fetchPlace(Location(45.5020, -73.5668)) as Success).value
        val stop = (places.fetchPlace(Location(45.5249, -73.5201)) as Success).value

        assertEquals("1000 rue Centrale", street.address)
        assertFalse(street.isTransitAddress)
        assertEquals("Terminus Rive", stop.address)
        assertTrue(stop.isTransitAddress)
    }

    @Test
    fun historyIsNewestFirstKeepsOneEntryAPlaceAndClears() = runBlocking {
        val history = GetHistoryUseCase(HistoryRepository2(LocalHistorySource(database.getHistoryDao())))

        history.saveHistory(History("a", "1000 rue Centrale", "lieu-5"))
        Thread.sleep(5)
        history.saveHistory(History("b", "200 avenue du Parc", "lieu-1"))
        Thread.sleep(5)
        history.saveHistory(History("a", "1000 rue Centrale", "lieu-5"))
        assertEquals(listOf("1000 rue Centrale", "200 avenue du Parc"), history.getHistory().map { it.fullAddress })

        history.removeHistory()
        assertEquals(emptyList<History>(), history.getHistory())
    }
}
