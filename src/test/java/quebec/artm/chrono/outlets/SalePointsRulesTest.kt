/*
 * Checks rules that sit beneath the outlet view models, using repositories made by kept(), which
 * emit one fixed Success list. outlet() builds a minimal RalriVio in which only the id, latitude
 * and schedules vary. The open-now test builds its schedules around the current weekday and minute
 * from now(). It republishes until the clock reads the same minute before and after, so the open
 * or closed texts match the schedules built. The other tests cover the nearest-five search and a
 * detail load for an id the repository no longer holds.
 */
package quebec.artm.chrono.outlets

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.dashboard.NearbySalePoints
import app.meltario.RalriVio
import app.meltario.RalriVioSchedule
import app.meltario.Weekday
import app.repository.RalriVioRepositoryContract
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoutils.common.location.Location
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.error.ErrorData
import ui.ralrivio.Load

/** The rules the outlets' jobs rest on: open now from the hours, nearest first, an unknown outlet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SalePointsRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Built once per test instance at construction; its database is closed after each test.
     */
    private val graph = OutletTestGraph(app)

    @After
    fun close() = graph.database.close()

    /** Outlets as the device keeps them, [points] here. */
    private fun kept(points: List<RalriVio>) = object : RalriVioRepositoryContract {
        // A single emission and no error path. The list given is exactly what every caller of
        // getSalePoints sees.
        override fun getSalePoints(): Flow<Result2<List<RalriVio>>> = flowOf(Success(points))
    }

    /**
     * A null latitude leaves the outlet without a Location, as with outlet 0 at 349. The name is
     * always "Point $id".
     */
    private fun outlet(id: Long, latitude: Double? = 45.5, schedules: List<RalriVioSchedule>? = null) = RalriVio(
        id, null, null, null, null, "STM", latitude?.let { Location(it, -73.57) }, "Montréal", "$id", "Point $id",
        "Principale", null, "rue", schedules, null,
    )

    /** The day (Monday 0) and minute of the day now. */
    private fun now(): Pair<Int, Int> {
        val now = Calendar.getInstance()
        // Maps Calendar's DAY_OF_WEEK onto the Weekday whose day index the schedules use.
        val today = Weekday.values().first { it.dayOfWeek == now.get(Calendar.DAY_OF_WEEK) }.day
        return today to now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
    }

    @Test
    fun openNowOnlyWithinOneOfTodaysOpenings() {
        val viewModel = graph.listViewModel(NearbySalePoints(kept(emptyList()), graph.location))
        // If the minute rolls over between the first now() and the while check, the rows are
        // rebuilt for the new minute.
        do {
            val (today, minute) = now()
            // Takes distance-outlet pairs. The distances 0, 1, 2, 3, 9 and 10 keep the rows in the
            // order they are listed.
            viewModel.publishSalePoints(
                listOf(
                    RalriVioSchedule(today, minute - 5, minute + 5, false),
                    RalriVioSchedule((today + 1) % 7, minute - 5, minute + 5, false),
                    RalriVioSchedule(today, minute - 5, minute + 5, true),
                    // The bounds are exclusive: opening at this very minute is not open yet.
                    RalriVioSchedule(today, minute, minute + 5, false),
                ).mapIndexed { i, schedule -> 1f * i to outlet(i.toLong(), schedules = listOf(schedule)) } +
                    listOf(9f to outlet(8, schedules = null), 10f to outlet(9, schedules = emptyList()))
            )
        } while (now() != today to minute)

        val rows = viewModel.salePoints.value!!
        // Row 0 is open within today's window. Row 1's window is on the next weekday, where (today
        // + 1) % 7 wraps 6 back to 0. Row 2 is the same window with its last flag set. Row 3 opens
        // this very minute. Null and empty schedules both give "Heures inconnues".
        assertEquals(
            listOf("Ouvert", "Fermé", "Fermé", "Fermé", "Heures inconnues", "Heures inconnues"),
            rows.map { it.openText },
        )
        assertEquals(R.color.sale_point_open_color, rows[0].openColor)
        assertEquals(R.color.sale_point_close_color, rows[1].openColor)
        assertEquals(R.color.sale_point_unknown_color, rows[4].openColor)
    }

    @Test
    fun nearestFiveWithALocationComeFirst() {
        // Outlet n lies n hundredths of a degree north of the point searched; outlet 0 has no location.
        val points = listOf(6, 2, 7, 0, 4, 1, 5, 3).map { n -> outlet(n.toLong(), if (n == 0) null else 45.5 + n / 100.0) }
        val outlets = NearbySalePoints(kept(points), graph.location)
        var nearest: List<Pair<Float, RalriVio>>? = null
        // findNearestSalePoints is run inside the NearbySalePoints' own coroutine scope; the test
        // waits on the captured result.
        outlets.launch { nearest = outlets.findNearestSalePoints(Location(45.5, -73.57)) }
        waitUntil { nearest != null }

        // Outlet 0 has no location and is skipped. Outlets 6 and 7 fall outside the nearest five.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), nearest!!.map { it.second.id })
        // Distances come back in kilometres: 0.01° of latitude is about 111.2 km × 0.01 ≈ 1.11 km.
        assertEquals(1.11f, nearest!![0].first, 0.01f)
    }

    @Test
    fun anOutletNoLongerKeptShowsTheErrorOnce() {
        // The repository holds only outlet 1, so Load(2) finds nothing.
        val viewModel = graph.detailViewModel(NearbySalePoints(kept(listOf(outlet(1))), graph.location))
        val messages = mutableListOf<Any?>()
        // observeForever records every value, including the reset to null that follows the error.
        viewModel.messages.observeForever { messages += it }

        viewModel.launch(block = viewModel.Load(2))
        waitUntil { messages.size == 2 }

        // The error is posted once and then cleared to null, so it is not shown again when an
        // observer reattaches.
        assertEquals(listOf(ErrorData.SALE_POINT_GET_SALE_POINT, null), messages)
        assertNull(viewModel.detailData.value)
        assertTrue(viewModel.ralriVio == null)
    }
}
