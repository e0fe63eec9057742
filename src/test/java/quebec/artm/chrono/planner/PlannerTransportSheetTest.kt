package quebec.artm.chrono.planner

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.itinerary.PlannerFilter
import app.review.PlannerDateFragment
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
import quebec.artm.chrono.start.tapText
import java.util.Calendar

/** The planner's transport sheet: the modes chosen on its switches go to the result screen that opened it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerTransportSheetTest {
    /** Stands where the result list opens the sheet: a screen that takes the chosen modes. */
    class ResultScreen : Fragment(), PlannerScheduleListener {
        var chosen: PlannerFilter? = null
        var scheduled: Pair<PlannerScheduleType, Calendar>? = null
        override fun onScheduleChanged(scheduleType: PlannerScheduleType, scheduleDate: Calendar) { scheduled = scheduleType to scheduleDate }
        override fun onResultSelected(filter: PlannerFilter) { chosen = filter }
    }

    /** The result screen, in a themed activity, that the sheets report to. */
    private fun resultScreen() = ResultScreen().also { screen ->
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        host.supportFragmentManager.beginTransaction().add(screen, "result").commitNow()
    }

    @Test
    fun theChosenModesGoToTheResultScreenAndTheSheetCloses() {
        val screen = resultScreen()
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

    @Test
    fun theDateSheetTakesTheTimeOfItsPickerAndTheArrivalChosen() {
        val screen = resultScreen()
        val sheet = PlannerDateFragment.newInstance(PlannerScheduleType.LEAVE_AT, Calendar.getInstance())
        sheet.show(screen.childFragmentManager, "date")
        shadowOf(Looper.getMainLooper()).idle()

        // A time set on the picker is announced (a date pattern) and taken.
        sheet.binding!!.timePicker.hour = 23
        sheet.requireView().tapText("Arrivée")
        sheet.requireView().tapText("Appliquer")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PlannerScheduleType.ARRIVE_AT, screen.scheduled!!.first)
        assertEquals(23, screen.scheduled!!.second[Calendar.HOUR_OF_DAY])
    }
}
