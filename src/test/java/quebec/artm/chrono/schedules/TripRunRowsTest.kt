/*
 * Binds TripScheduleAdapter rows by hand, outside any RecyclerView, to check how each StopTripData
 * is drawn: name, time, bold selected stop, strikethrough and real-time icon. The first test fills
 * TripInfoViewModel's selection fields and runs fetchTripSchedule against a ScheduleGraph before
 * binding tripsLive. The second binds hand-made rows directly.
 */
package quebec.artm.chrono.schedules

import android.app.Application
import android.graphics.Paint
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.schedule.TripScheduleAdapter
import app.schedule.TripScheduleViewHolder
import app.schedule2.StopTripData
import app.transit.TripInfoViewModel
import app.transit.fetchTripSchedule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R

/** The rows of a trip run's screen: its stops and times, the stop it was opened from in bold, a skipped stop struck out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "fr")
class TripRunRowsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val graph = ScheduleGraph(app)
    /**
     * Rows are inflated with this themed context, so theme attributes in their layouts resolve
     * against AppTheme.
     */
    private val context = ContextThemeWrapper(app, R.style.AppTheme)

    @After
    fun tearDown() = graph.realtime.stop()

    /**
     * Creates one holder per position, each with a throwaway FrameLayout parent and view type 0,
     * and binds it at once, so every row exists together with no recycling.
     */
    private fun rows(items: ArrayList<StopTripData>): List<TripScheduleViewHolder> {
        val adapter = TripScheduleAdapter(context).apply { setItems(items) }
        return (0 until adapter.itemCount).map { position ->
            (adapter.onCreateViewHolder(FrameLayout(context), 0) as TripScheduleViewHolder).also { adapter.onBindViewHolder(it, position) }
        }
    }

    @Test
    fun aTripRunListsItsStopsAndTimesWithTheChosenStopInBold() {
        val trip = TripInfoViewModel(app, graph.repository, graph.realtime, graph.supportAgencies, com.google.common.eventbus.EventBus(), graph.log, graph.analytics)
        // The selection fields are filled before fetchTripSchedule; with stop S101 at index 1, the
        // second of the three rows is the one expected in bold.
        trip.stopLive.value = 1L
        trip.selectedServiceDate.value = "42"
        trip.selectedTripId.value = "S101"
        trip.selectedTripIndex.value = 1
        runBlocking { trip.fetchTripSchedule("42-0-1200") }

        val shown = rows(trip.tripsLive.value!!)

        assertEquals(listOf("Station Centre", "Place du Marché", "Boulevard Nord"), shown.map { it.stopName.text.toString() })
        assertEquals(listOf("12:00", "12:05", "12:10"), shown.map { it.schedule.text.toString() })
        assertEquals(listOf(false, true, false), shown.map { it.stopName.typeface?.style == Typeface.BOLD })
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), shown.map { it.realtimeIcon.visibility })
    }

    @Test
    fun aStopTheRunSkipsIsStruckOutInRealTime() {
        // The constructor's booleans are positional: only the second row has its first flag true,
        // and it is the one expected struck out; both rows expect the real-time icon.
        val shown = rows(arrayListOf(
            StopTripData("S100", "Station Centre", "12:01", false, true, false),
            StopTripData("S101", "Place du Marché", "12:06", true, true, true),
        ))

        assertEquals(listOf(false, true), shown.map { it.schedule.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0 })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), shown.map { it.realtimeIcon.visibility })
    }
}
