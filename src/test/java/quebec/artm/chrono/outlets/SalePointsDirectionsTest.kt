/*
 * Drives the main screen from its outlets list into the planner. A tap on the second row starts
 * the outlet's detail activity, which the test builds from the intent MainActivity started. The
 * detail's "Itinéraire" button is clicked through its Compose nodes, and the intent that click
 * starts is handed back to the still-alive main activity. The test then waits for the planner's
 * result summary and reads both ends of the trip from the toolbar. The controller kept in started
 * is torn down after each test.
 */
package quebec.artm.chrono.outlets

import android.app.Application
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.ralrivio.RalriVioViewHolder
import app.ui.binding.RalriVioCardBinding
import app.ui.binding.SalePointsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.start.takeIntent
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment
import quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity
import quebec.artm.chrono.ui.salepoints.list.SalePointsFragment

/** An outlet's directions, from its detail over the main screen's outlets list, to the planner's result. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SalePointsDirectionsTest : AppScreen() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var started: ActivityController<MainActivity>? = null

    @After
    fun closeScreen() {
        // Safe calls, so a test that fails before openOutletsList returns leaves nothing to close.
        started?.pause()?.stop()?.destroy()
    }

    @Test
    fun anOutletsDirectionsListTheTripsFromThePhoneToItUnderThePlannerToolbar() {
        started = openOutletsList()
        val activity = started!!.get()
        val rows = DataBindingUtil.getBinding<SalePointsBinding>((activity.bottomSheetChildFragment as SalePointsFragment).requireView())!!.recyclerView
        // Needs both the adapter count and three laid-out children, so that
        // findViewHolderForAdapterPosition(1) returns a bound holder rather than null.
        waitUntil { rows.laidOut().adapter!!.itemCount == 3 && rows.childCount == 3 }
        ((rows.findViewHolderForAdapterPosition(1) as RalriVioViewHolder).binding as RalriVioCardBinding).container.performClick()
        // The outlet's detail over the main screen; its "Itinéraire" brings the main screen forward with the trip (as start.sh does).
        val detail = Robolectric.buildActivity(RalriVioDetailActivity::class.java, shadowOf(activity).nextStartedActivity)
        // The main activity is paused, the detail set up, then the main activity stopped, in that
        // order, as when a new activity covers an older one.
        started!!.pause()
        detail.setup()
        started!!.stop()
        waitUntil { composeNodes(detail.get().window.decorView).any { "Pharmacie Centrale" in it.texts() } }
        composeNodes(detail.get().window.decorView).click("Itinéraire")
        // Peeking does not consume the intent, so the next line can still take it with
        // nextStartedActivity.
        waitUntil { shadowOf(detail.get()).peekNextStartedActivity() != null }
        val directions = shadowOf(detail.get()).nextStartedActivity
        detail.pause().stop().destroy()
        started!!.takeIntent(directions, covered = true)

        // The safe cast yields null while another fragment fills the bottom sheet, which keeps the
        // wait going until the summary has items.
        waitUntil { (activity.bottomSheetChildFragment as? PlannerResultSummaryFragment)?.plannerResultSummaryAdapter?.items?.isNotEmpty() == true }
        // Departure shows the default origin text, since the trip starts at the phone; arrival
        // shows the outlet's address.
        assertEquals(listOf(app.getString(R.string.planner_default_origin), "1210 rue Sherbrooke, Montréal"),
            listOf(R.id.btn_planner_departure, R.id.btn_planner_arrival).map { activity.findViewById<TextView>(it).text.toString() })
    }
}
