package quebec.artm.chrono.schedules

import android.os.SystemClock
import android.view.View
import app.schedule.StopScheduleAdapter
import app.schedule2.StopScheduleData.DataType
import java.util.TimeZone
import org.junit.After
import androidx.databinding.DataBindingUtil
import app.tutorial2.TutorialDialogFragment
import app.ui.binding.ProgressButtonBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment

/** A stop of a line's stops opens its timetable (StopScheduleFragment), in the sheet's navigation graph, from CustomApplication's graph; its star adds it to the favourites. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StopTimetableScreenTest : AppScreen() {
    private val zone: TimeZone = TimeZone.getDefault()

    init {
        // The device is in the transit region, as the app's users are.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Montreal"))
        // The framework's clock (DateUtils "today") reads the time of day as the app's own code does.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    @Test
    fun theFirstTapOnTheStarShowsTheTutorialWhoseButtonAddsTheFavourite() {
        val screen = openPlaceDuMarche(openSheet())
        screen.binding!!.favoriteIconButton.performClick()
        fun tutorial() = screen.parentFragmentManager.findFragmentByTag("TutorialMenu") as? TutorialDialogFragment
        waitUntil { tutorial()?.view != null }
        assertFalse(screen.binding!!.favoriteIconButton.checked)

        DataBindingUtil.getBinding<ProgressButtonBinding>(tutorial()!!.requireView())!!.button.performClick()
        waitUntil { tutorial() == null }
        assertTrue(screen.binding!!.favoriteIconButton.checked)
    }

    @Test
    fun aStopOfALineShowsItsDeparturesThenTheirRealTime() {
        val sheet = openSheet()

        // Place du Marché, towards Boulevard Nord.
        val screen = openPlaceDuMarche(sheet)
        val timetable = screen.stopScheduleViewModel
        val adapter = screen.binding!!.scheduleList.adapter as StopScheduleAdapter
        fun day() = adapter.getItems().drop(1).takeWhile { it.dataType != DataType.HEADER }
        // Today's header, then the next departures from the schedule database (late in the evening, once the
        // day's are over, under the next day's header).
        waitUntil { adapter.getItems().firstOrNull()?.dataType == DataType.HEADER && adapter.getItems().any { it.dataType == DataType.DEFAULT } }
        assertEquals(sheet.getString(R.string.today), adapter.getItems().first().schedule)
        assertEquals("Place du Marché", screen.binding!!.subtitleView.text.toString())
        assertEquals("42", screen.binding!!.ratingView.text.toString())

        // MainActivity starts the real time and learns which agencies' trips are followed (STL's, on the stand-in server).
        timetable.realtimeService.started = true
        timetable.supportAgencies.scheduleUpdateAgencies += "STL"
        timetable.requestRealtime()
        val passages = timetable.realtimeService.realtimeApi.getStopTripInfos("STL", "42", "S101", "0").execute().body()!!.response.data.single()
        // The day's departures become the stand-in server's passages; a run it follows live shows so.
        waitUntil { day().map { it.schedule } == passages.trips.map { it.time } && passages.trips.none { it.isRealTime } == day().none { it.isRealtime } }
        val live = adapter.getItems().indexOfFirst { it.isRealtime }
        if (live > 0) {
            screen.binding!!.scheduleList.run { measure(0, 0); layout(0, 0, 1080, 4000) }
            val row = screen.binding!!.scheduleList.findViewHolderForAdapterPosition(live)!!.itemView
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ic_realtime).visibility)
        }
    }
}
