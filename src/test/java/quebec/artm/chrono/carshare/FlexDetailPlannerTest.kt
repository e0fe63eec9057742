/*
 * Checks that tapping a flex car's distance moves the bottom sheet to the planner's result
 * summary, with a trip from the default origin to the car's address.
 */
package quebec.artm.chrono.carshare

import androidx.test.core.app.ApplicationProvider
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import org.junit.Assert.assertEquals
import org.junit.Test
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.ui.main.MainActivity

/** The flex car detail's distance plans a trip to the car (MainActivity, CustomApplication's graph, stand-in server). */
class FlexDetailPlannerTest : AppScreen() {
    private val app: CustomApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun theDistanceOfACarsDetailPlansATripToTheCar() {
        val (screen, detail) = openNearestFlexCar(app)
        // MainActivity's navigator owns the bottom sheet's nav controller, which is queried below.
        val navigator = (screen.requireActivity() as MainActivity).navigator

        detail.footerNote.performClick()
        // The planning is then read from the back stack entry's arguments, not from the summary's
        // views.
        waitUntil { navigator.bottomSheetNavController.currentDestination?.id == R.id.fragment_planner_result_summary }
        val planning = navigator.bottomSheetNavController.currentBackStackEntry!!.arguments!!.getParcelable<Planning>("planning")!!
        assertEquals("100 place Charles-Le Moyne, Longueuil", planning.destination!!.address)
        // The delta of 1e-6 absorbs floating-point rounding of the coordinate.
        assertEquals(45.5250, planning.destination!!.latitude!!, 1e-6)
        assertEquals(app.getString(R.string.planner_default_origin), planning.origin!!.address)
    }
}
