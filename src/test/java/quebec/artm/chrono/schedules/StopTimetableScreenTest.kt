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
}
