/*
 * Starts MainActivity with the extras that route it to the planner, for a trip with both ends set.
 * Once the toolbar is shown, a tap on the departure button moves the search navigation graph to
 * the full-screen search and sets the search's end point to ORIGIN. The bottom sheet keeps the
 * result summary meanwhile. A place picked in that search replaces only the origin. The controller
 * is torn down at the end of the test itself.
 */
package quebec.artm.chrono.planner

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.meltario.PlanningAddress
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.animationsOffLocationLet
import quebec.artm.chrono.search.pickFirstPlace
import quebec.artm.chrono.start.screen
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.planner.toolbar.EndPoint
import quebec.artm.chrono.ui.search.SearchFullscreenFragment

/** The planner's toolbar on the main screen: a tap on one end of the trip opens the search for that end (the results staying behind), whose place takes that end. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlannerEndPickTest : AppScreen() {

    @Test
    fun aTapOnTheDepartureOpensTheSearchWhosePlaceBecomesTheOrigin() {
        animationsOffLocationLet()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both ends have coordinates and names, so the planner opens on a full trip, not on the
        // default origin.
        val planning = Planning(PlanningAddress("1 Rue A", 45.50, -73.57, "A"), PlanningAddress("2 Rue B", 45.52, -73.58, "B"))
        // As PlannerIntentLauncher opens the planner.
        val intent = Intent(app, MainActivity::class.java)
            .putExtras(bundleOf("KEY_EXTRA_GO_TO" to "VALUE_EXTRA_GO_PLANNER", "main_activity_for_planning" to planning))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val navigator = activity.navigator
        // The toolbar destination can be current before its layout holds the button, so the wait
        // checks both.
        waitUntil { navigator.searchNavController.currentDestination?.id == R.id.fragment_planner_toolbar && activity.findViewById<View>(R.id.btn_planner_departure) != null }

        activity.findViewById<View>(R.id.btn_planner_departure).performClick()

        waitUntil { navigator.searchNavController.currentDestination?.id == R.id.fragment_search_fullscreen }
        assertEquals(EndPoint.ORIGIN, activity.searchViewModel.endPoint)
        // Searching an end does not leave the results: the bottom sheet's destination is still the
        // summary.
        assertEquals(R.id.fragment_planner_result_summary, navigator.bottomSheetNavController.currentDestination?.id)

        // A place found there becomes the trip's origin; the destination stays.
        val search = activity.searchFragment.screen<SearchFullscreenFragment>()
        val place = search.pickFirstPlace("Parc")
        // The origin takes the picked result's complete address; the destination checked next is
        // left as it was.
        waitUntil { activity.searchViewModel.planning.origin?.address == place.completeAddress }
        assertEquals("2 Rue B", activity.searchViewModel.planning.destination?.address)
        controller.pause().stop().destroy()
    }
}
