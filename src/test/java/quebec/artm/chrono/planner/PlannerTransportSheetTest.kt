package quebec.artm.chrono.planner

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.itinerary.PlannerFilter
import app.review.PlannerTransportFragment
import listeners.PlannerScheduleListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.data.planner.PlannerScheduleType
import java.util.Calendar

/** The planner's transport sheet: the modes chosen on its switches go to the result screen that opened it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerTransportSheetTest {
    /** Stands where the result list opens the sheet: a screen that takes the chosen modes. */
    class ResultScreen : Fragment(), PlannerScheduleListener {
        var chosen: PlannerFilter? = null
        override fun onScheduleChanged(scheduleType: PlannerScheduleType, scheduleDate: Calendar) {}
        override fun onResultSelected(filter: PlannerFilter) { chosen = filter }
    }

    @Test
    fun theChosenModesGoToTheResultScreenAndTheSheetCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val screen = ResultScreen()
        host.supportFragmentManager.beginTransaction().add(screen, "result").commitNow()
        // metro, bus, train, bicycle: all on
        val sheet = PlannerTransportFragment.newInstance(PlannerFilter(true, true, true, true))
        sheet.show(screen.childFragmentManager, "transport")
        shadowOf(Looper.getMainLooper()).idle()

        val binding = sheet.binding!!
        assertEquals(listOf(true, true, true), listOf(binding.metroSwitch, binding.busSwitch, binding.trainSwitch).map { it.isChecked })
        binding.busSwitch.isChecked = false
        binding.validateTransportButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PlannerFilter(true, false, true, PlannerTransportFragment.ENABLED), screen.chosen)
        assertNull(screen.childFragmentManager.findFragmentByTag("transport"))
    }
}
