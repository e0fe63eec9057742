/*
 * Tests the loaders the schedule screens use, over the offline database that ScheduleFixture
 * installs before each test. RouteStopSearch finds lines by number and, by name, both lines and
 * each line-and-direction that serves a matching stop. RouteDataLoader2 gives a line's ordered
 * stops per direction and its headsigns, and throws for an unknown line. NearbyRoutesLoader gives
 * the stops around a point together with the lines serving them. Every loader shares one
 * TransitRepository whose logger discards uploads.
 */
package quebec.artm.chrono.schedules

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.logging.LogEntry
import app.logging.RemoteLogger
import app.repo.TransitRepository
import app.repository.LogRepository
import app.routes.AgencyRoutesResult
import app.routes.NearbyRoutesLoader
import app.routes.RouteDataLoader2
import app.routes.RouteStopSearch
import app.model.ParsedResponse
import app.model.RouteWrapper
import chrono.artm.quebec.chronoutils.common.location.Location
import chrono.artm.quebec.realm_client.data.MissingRouteException
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lines and stops of the offline schedule database, as the loaders give them to the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinesAndStopsTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    /**
     * Set in setUp, after the fixture is installed.
     */
    private lateinit var repository: TransitRepository

    @Before
    fun setUp() {
        // Must run before the repository and Realm are used, since they read the installed
        // database.
        ScheduleFixture.install(application)
        // A LogRepository whose uploads do nothing, so logging never reaches a network.
        repository = TransitRepository(RemoteLogger(object : LogRepository {
            override suspend fun uploadLog(entry: LogEntry) {}
            override suspend fun uploadPendingLogs() {}
        }))
    }

    @Test
    fun aLineIsFoundByNumberAndAStopByNameOnEachLineAndDirectionServingIt() = runBlocking<Unit> {
        // use closes the Realm instance once the search returns.
        val byNumber = Realm.getDefaultInstance().use { RouteStopSearch(repository).searchRoutesAndStops(it, "42", true, false) }.value
        assertEquals(listOf("42"), byNumber.routes.map { (it as RouteWrapper).shortName })

        val byName = Realm.getDefaultInstance().use { RouteStopSearch(repository).searchRoutesAndStops(it, "marché", true, true) }.value
        // Line 55's long name and the stop Place du Marché both match.
        assertEquals(listOf("55"), byName.routes.map { (it as RouteWrapper).shortName })
        val stops = byName.stops.map { it as app.model.StopSearchWrapper }
        // Every stop result is the same stop, repeated for each line and direction that serves it.
        assertTrue(stops.all { it.stop.name == "Place du Marché" })
        // Two lines times two directions give four entries, keyed as short name, direction and
        // headsign.
        assertEquals(
            setOf("42/0/Boulevard Nord", "42/1/Station Centre", "55/0/Place du Marché", "55/1/Parc Riverain"),
            stops.map { "${it.route.shortName}/${it.direction}/${it.headsign}" }.toSet(),
        )
    }

    @Test
    fun aLineHasItsStopsInOrderAndItsHeadSignInEachDirection() = runBlocking<Unit> {
        val line = RouteDataLoader2(repository)(1L, "42", "42").value

        // Direction 0 lists the stops outbound, and direction 1 lists the same stops reversed.
        assertEquals(listOf("S100", "S101", "S102"), line.routeStopMap[0L]!!.map { it.stopId })
        assertEquals(listOf("S102", "S101", "S100"), line.routeStopMap[1L]!!.map { it.stopId })
        assertEquals("Boulevard Nord", line.route?.headsignOutbound)
        assertEquals("Station Centre", line.route?.headsignInbound)
        // The inner runBlocking is needed because assertThrows takes a plain lambda; an unknown
        // line throws MissingRouteException.
        assertThrows(MissingRouteException::class.java) { runBlocking { RouteDataLoader2(repository)(1L, "99", "99") } }
    }

    @Test
    fun theStopsNearAPointComeWithTheLinesServingThem() = runBlocking<Unit> {
        // Stops within a radius of 400 of the point, with the lines that serve them.
        val near = NearbyRoutesLoader(repository)(Location(45.5017, -73.5673), 400).value

        val stops = near.stopsList.map { (it as ParsedResponse).stopId }.toSet()
        // Compared as sets, so order and repeats do not count.
        assertEquals(setOf("S100", "R202", "VH1"), stops)
        // Lines from every stop found are included, so the set joins those of all three stops.
        assertEquals(setOf("42", "55", "1", "VH"), near.routesList.map { (it as RouteWrapper).shortName }.toSet())
    }
}
