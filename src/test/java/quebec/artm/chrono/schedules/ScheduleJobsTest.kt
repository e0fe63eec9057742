/*
 * Tests for the lines and stops view models, built straight over ScheduleGraph's repository,
 * real-time updater, analytics and logger, not through injection. Each test sets a view model's
 * inputs, starts a load (launched on the view model or run with runBlocking), then polls with
 * graph.waitFor until the LiveData it reads is filled. waitFor gives up silently after 30 seconds,
 * so a load that never arrives shows up as a failed assertion, not a timeout. JUnit makes a new
 * instance for each test, so every test gets its own ScheduleGraph and a freshly installed
 * schedule database.
 */
package quebec.artm.chrono.schedules

import android.app.Application
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.booking4.RealtimeClientHolder
import app.positions.PositionsViewModel
import app.positions.loadDirections
import app.repository.DisruptionRepository2
import app.schedule2.RouteInfo
import app.transit.TripInfoViewModel
import app.transit.fetchTripSchedule
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.data.TransportType
import routesearch.RouteSearchViewModel
import routesearch.loadItems

/**
 * The lines and stops jobs through their view models, as the view-model module builds them, over
 * the schedule database and the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Building the graph starts the local server, reads the agencies' real-time support from it,
     * and installs the schedule database, all before the view model below is made.
     */
    private val graph = ScheduleGraph(app)
    private val lines = RouteSearchViewModel(
        app, graph.repository, DisruptionRepository2(RealtimeClientHolder(graph.realtimeApi)), graph.analytics, graph.log,
    )

    @After
    fun tearDown() {
        // Clears the line selection the test left on the view model, before the next test's fresh
        // instance runs.
        lines.clearSelection()
        // The graph created the updater with started set to true, so it is stopped here to keep it
        // from running past the test.
        graph.realtime.stop()
    }

    @Test
    fun aModeWithOneAgencyOpensItsLinesWithTheirShapes() {
        lines.transportType = TransportType.TRAIN
        lines.navigateBack()
        // waitFor returns as soon as routeItems holds at least one item, or after 30 seconds; the
        // assertions then decide.
        graph.waitFor { !lines.routeItems.value.isNullOrEmpty() }

        // Every result is cast to RouteInfo, so a result of any other type fails with a cast
        // error, not an assertion.
        assertEquals(listOf("VH"), lines.results.value!!.map { (it as RouteInfo).shortName })
        assertEquals(1, lines.routeItems.value!!.size)
    }

    @Test
    fun aModeWithOneAgencyDrawsEachLineInItsOwnColour() {
        lines.transportType = TransportType.TRAIN
        lines.navigateBack()
        graph.waitFor { !lines.routeItems.value.isNullOrEmpty() }

        // Line VH is 6D2077 with white text (the data file).
        assertEquals(Color.parseColor("#6D2077"), lines.routeItems.value!!.single().color)
    }

    @Test
    fun searchingALineByNumberOrNameKeepsTheMatchingLines() {
        // The !! makes a null results value fail at once instead of comparing an empty list.
        fun shown() = lines.results.value!!.map { (it as RouteInfo).shortName }
        lines.transportType = TransportType.BUS
        // Starts loading the bus lines with the query "4" in the view model's scope; of the bus
        // lines, only "42" matches.
        lines.launch { loadItems(lines, ArrayList(), "4") }
        graph.waitFor { !lines.results.value.isNullOrEmpty() }
        assertEquals(listOf("42"), shown())

        lines.filterResults("riveraine", lines.loadedItems)
        graph.waitFor { shown() == listOf("1") }
        assertEquals(listOf("1"), shown())
        lines.filterResults("zzz", lines.loadedItems)
        graph.waitFor { shown().isEmpty() }
        // With no line left after filtering for "zzz", the message switches to the no-result text.
        assertEquals("Aucun résultat", lines.resultsMessage.value)
    }

    @Test
    fun aLinesDetailHasItsDirectionsWithTheirHeadSignsAndStops() {
        val line = PositionsViewModel(app, graph.repository, graph.realtime, graph.analytics, graph.log)

        // runBlocking makes the load finish on the test thread, so the directions and their stops
        // are read without polling.
        runBlocking { line.loadDirections("1", "1", 2L) }

        assertEquals("1", line.selectedLine.get()?.gtfsRouteId)
        assertEquals(
            listOf(DirectionType.OUTBOUND to "Station Centre Sud", DirectionType.INBOUND to "Terminus Rive"),
            line.directionPairs.value!!.map { it.first to it.second },
        )
        // Outbound stops are checked in order, R200 to R202.
        assertEquals(listOf("R200", "R201", "R202"), line.disruptionsByDirection.value!![DirectionType.OUTBOUND]!!.map { it.gtfsStopId })
    }

    @Test
    fun aTripRunHasItsStopsAndTimesThenItsRealTimeOnes() {
        // A new EventBus is created for each test, so nothing posted elsewhere reaches this view
        // model.
        val trip = TripInfoViewModel(app, graph.repository, graph.realtime, graph.supportAgencies, com.google.common.eventbus.EventBus(), graph.log, graph.analytics)
        trip.stopLive.value = 1L
        trip.selectedServiceDate.value = "42"
        trip.selectedTripId.value = "S101"
        // Index 1 is the second stop of the trip, S101; this is why the highlight row below reads
        // false, true, false.
        trip.selectedTripIndex.value = 1

        runBlocking { trip.fetchTripSchedule("42-0-1200") }

        val planned = trip.tripsLive.value!!
        assertEquals(listOf("Station Centre", "Place du Marché", "Boulevard Nord"), planned.map { it.stopName })
        // The planned times are five minutes apart: 12:00 at Station Centre, 12:05 at Place du
        // Marché, 12:10 at Boulevard Nord.
        assertEquals(listOf("12:00", "12:05", "12:10"), planned.map { it.schedule })
        assertEquals(listOf(false, true, false), planned.map { it.highlight })

        // Real time then replaces the planned times (the stand-in server's run of that trip).
        graph.waitFor { trip.trips.isNotEmpty() }
        // The real-time rows list the same three stops, S100 to S102, in the order the trip runs.
        assertEquals(listOf("S100", "S101", "S102"), trip.trips.map { it.stopId })
    }
}
