/*
 * A single Robolectric test of the planner toolbar fragment. It sets up a navigator whose search
 * controller stands on the toolbar's destination and whose bottom-sheet controller is free to
 * move. The toolbar gets the arguments genericPlannerToolbar builds, plus an injected factory that
 * always returns one SearchViewModel2. The test then checks the departure label, clicks reverse,
 * and expects the view model's planning swapped, the label updated and the bottom sheet on the
 * result summary.
 */
package quebec.artm.chrono.planner

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.injection.ViewModelFactory
import app.meltario.PlanningAddress
import app.navigation5.MainNavigator
import app.search.suggestions.SearchViewModel2
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import javax.inject.Provider
import navigation4.PlannerToolbarActions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.favorites.FavoritesTestGraph
import quebec.artm.chrono.schedules.ScheduleGraph
import quebec.artm.chrono.ui.planner.toolbar.PlannerToolbarFragment
import quebec.artm.chrono.start.injectingHost
import quebec.artm.chrono.start.keptNavigation

/** The planner toolbar shows the trip's two ends; its swap button swaps them and opens the results. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerToolbarTest {
    /**
     * The Robolectric application context for the favorites and schedule graphs.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theSwapButtonSwapsTheEndsAndOpensTheResults() {
        val favorites = FavoritesTestGraph(app)
        // Built over the schedule repository; the factory below hands out this same instance, so
        // the test can read its planning after the click.
        val searchViewModel = favorites.searchViewModel(ScheduleGraph(app).repository)
        val navigator = MainNavigator()
        // The bottom-sheet controller starts at its graph's start destination; the swap must move
        // it to the results.
        navigator.bottomSheetNavController = keptNavigation(R.xml.nav_graph_main)
        // The toolbar is on the search's side.
        navigator.searchNavController = keptNavigation(R.xml.nav_graph_search).apply { navigate(R.id.fragment_planner_toolbar) }
        val home = PlanningAddress("1 rue Principale", 45.5, -73.56, "Maison")
        val work = PlanningAddress("900 boul. René-Lévesque", 45.50, -73.57, "Bureau")
        // As MainNavigator.openPlannerToolbar hands the toolbar its planning.
        val toolbar = PlannerToolbarFragment().apply {
            // Takes the arguments from the action genericPlannerToolbar builds, so the fragment
            // reads the same bundle the app's navigation would give it.
            arguments = PlannerToolbarActions.genericPlannerToolbar(Planning(home, work)).arguments
        }
        // Injects the toolbar as the app's graph does: the navigator and the search's view model.
        val activity = injectingHost { target ->
            (target as PlannerToolbarFragment).navigator = navigator
            // The Provider always returns the one searchViewModel, so the toolbar and the test
            // observe the same state.
            target.viewModelFactory = ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                SearchViewModel2::class.java to Provider { searchViewModel }))
        }
        // commitNow attaches the toolbar at once, so its view and the departure label can be read
        // on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, toolbar).commitNow()
        val departure = toolbar.view!!.findViewById<TextView>(R.id.btn_planner_departure)
        // The departure label shows the first end's address line, not its name.
        assertEquals("1 rue Principale", departure.text.toString())

        // The reverse button (the header's back button, PlannerToolbarClickListener's action 1).
        toolbar.view!!.findViewById<View>(R.id.btn_planner_reverse).performClick()

        // Planning equality: the ends are now in reversed order in the view model.
        assertEquals(Planning(work, home), searchViewModel.planning)
        // The same TextView now shows the other end's address line, so the label follows the swap.
        assertEquals("900 boul. René-Lévesque", departure.text.toString())
        // The swap also navigates the bottom sheet to the result summary.
        assertEquals(R.id.fragment_planner_result_summary, navigator.bottomSheetNavController.currentDestination?.id)
    }
}
