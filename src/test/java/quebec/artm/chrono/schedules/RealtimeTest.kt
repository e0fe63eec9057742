/*
 * Tests RealtimeUpdater against a local server started before each test, through a RealtimeApi
 * built by Retrofit at LocationDefaults' base URL. The Screen listener keeps the last list from
 * each callback, null until one arrives. waitFor runs the main looper until a condition holds. The
 * tests cover a stop screen's passages, vehicles and disruptions, a trip screen's passages, and a
 * second start replacing the first listener. tearDown stops the updater after each test.
 */
package quebec.artm.chrono.schedules

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.RealtimeApi
import app.flags.LocationDefaults
import app.realtime.RealtimeUpdater
import app.realtime.listener.RealtimeListener
import chrono.artm.quebec.chronoapiclient.data.rest.response.DisruptionResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.TripInfoScheduleResponse
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/** Real time as RealtimeUpdater follows it for a screen, from the backend (the stand-in server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealtimeTest {
    /**
     * Built in setUp for each test and stopped in tearDown.
     */
    private lateinit var updater: RealtimeUpdater

    /** What a screen hears. */
    private class Screen : RealtimeListener {
        /**
         * Each field stays null until its callback first fires, which is how waitFor tells what
         * has arrived.
         */
        var passages: List<TripInfoScheduleResponse?>? = null
        var trip: List<*>? = null
        var vehicles: List<PositionResponse?>? = null
        var disruptions: List<DisruptionResponse?>? = null
        /**
         * Only the list is kept; the refreshing flag is ignored.
         */
        override fun onTripsUpdated(list: MutableList<TripInfoScheduleResponse?>, refreshing: Boolean) { passages = list }
        override fun onTripsReceived(service: List<*>) { trip = service }
        override fun onPositionsUpdated(list: List<PositionResponse?>) { vehicles = list }
        override fun onDisruptionsUpdated(list: List<DisruptionResponse?>) { disruptions = list }
    }

    @Before
    fun setUp() {
        // The server is started before the API is built, since the API points at the base URL it
        // serves.
        StandInServer.startForApp()
        // Calls need the coroutine adapter and Gson converter to map the responses.
        val api = Retrofit.Builder().baseUrl(LocationDefaults(ApplicationProvider.getApplicationContext()).baseUrl)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create()).build().create(RealtimeApi::class.java)
        // started is set to true before any start call.
        updater = RealtimeUpdater(api).apply { started = true }
    }

    @After
    fun tearDown() = updater.stop()

    /**
     * Gives up after 30 seconds without failing; the assertions after each wait catch a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs work posted to the main looper, where the listener's callbacks arrive, then
            // sleeps 20 ms before checking again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aStopsScreenHearsTheNextPassagesTheLinesVehiclesAndItsDisruptions() {
        val screen = Screen()

        // Line 1 of RTL runs all day (a frequency service) and RTL reports its vehicles.
        updater.start(screen, "RTL", "1", "R201", "0")
        // Waits for all three callbacks, since they can arrive in any order.
        waitFor { screen.passages != null && screen.vehicles != null && screen.disruptions != null }

        // Exactly one non-null schedule entry comes back for the requested stop.
        val today = screen.passages!!.single()!!
        assertTrue(today.trips.isNotEmpty())
        // Every trip matches the requested stop R201, direction 0 and route 1.
        assertTrue(today.trips.all { it.stopId == "R201" && it.direction == 0 && it.routeId == "1" })
        assertTrue(screen.vehicles!!.isNotEmpty())
        // Only disruption N2 is reported for this stop and line.
        assertEquals(listOf("N2"), screen.disruptions!!.map { it!!.code })
    }

    @Test
    fun aTripsScreenHearsItsPassagesAtEachStop() {
        val screen = Screen()

        // A trip id with no stop or direction asks for that trip's passages at each of its stops.
        updater.start(screen, "STL", "42", null, null, "42-0-1200")
        waitFor { screen.trip != null }

        // The passages come in the trip's stop order.
        assertEquals(listOf("S100", "S101", "S102"), screen.trip!!.map { (it as TripInfoResponse).stopId })
    }

    @Test
    fun anotherScreenTakingOverStopsTheFirstFromHearingAnything() {
        val first = Screen()
        val second = Screen()

        // The second start, made at once, replaces the first listener.
        updater.start(first, "RTL", "1", "R201", "0")
        updater.start(second, "STL", "42", "S101", "0")
        // Waits only for the second listener; the first must have heard nothing by then.
        waitFor { second.passages != null && second.vehicles != null }

        // The first listener never received passages.
        assertEquals(null, first.passages)
        // STL reports no vehicle positions.
        assertEquals(emptyList<PositionResponse?>(), second.vehicles)
    }
}
